// Stand-in for the component runtime that hosts this code (it is not to be had here): a component has no interface of that name.
package org.objectweb.fractal.api;

public class NoSuchInterfaceException extends Exception {

    public NoSuchInterfaceException(String interfaceName) {
        super(interfaceName);
    }
}
