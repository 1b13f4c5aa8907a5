// Stand-in for the component runtime that hosts this code (it is not to be had here): the type of one interface.
package org.objectweb.fractal.api.type;

import org.objectweb.fractal.api.Type;

public interface InterfaceType extends Type {

    String getFcItfName();

    boolean isFcClientItf();
}
