// Stand-in for the component runtime that hosts this code (it is not to be had here): the unchecked wrapper of the
// interceptors.
package org.ow2.frascati.tinfi;

public class TinfiRuntimeException extends RuntimeException {

    public TinfiRuntimeException(Throwable cause) {
        super(cause);
    }
}
