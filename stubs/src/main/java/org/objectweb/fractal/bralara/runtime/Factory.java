// Stand-in for the component runtime that hosts this code (it is not to be had here): the factory of a component.
package org.objectweb.fractal.bralara.runtime;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;

public interface Factory {

    Type getFcInstanceType();

    Object getFcControllerDesc();

    Object getFcContentDesc();

    Object newFcContent() throws InstantiationException;

    Component newFcInstance() throws InstantiationException;

    Component newFcInstance(Object content) throws InstantiationException;
}
