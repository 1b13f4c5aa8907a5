// Stand-in for the component runtime that hosts this code (it is not to be had here): an interface of a component.
package org.objectweb.fractal.api;

public interface Interface {

    Component getFcItfOwner();

    String getFcItfName();

    Type getFcItfType();

    boolean isFcInternalItf();
}
