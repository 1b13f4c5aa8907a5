// Stand-in for the component runtime that hosts this code (it is not to be had here): a component, reached through its interfaces.
package org.objectweb.fractal.api;

public interface Component {

    Object getFcInterface(String interfaceName) throws NoSuchInterfaceException;
}
