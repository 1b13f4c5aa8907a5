// Stand-in for the component runtime that hosts this code (it is not to be had here): a component or type cannot be made.
package org.objectweb.fractal.api.factory;

public class InstantiationException extends Exception {

    public InstantiationException(String message) {
        super(message);
    }
}
