// Stand-in for the component runtime that hosts this code (it is not to be had here): an unchecked wrapper.
package org.objectweb.fractal.bralara.runtime;

public class RuntimeException extends java.lang.RuntimeException {

    public RuntimeException(Throwable cause) {
        super(cause);
    }
}
