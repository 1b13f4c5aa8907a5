// Stand-in for the component runtime that hosts this code (it is not to be had here): a script that cannot be
// loaded.
package org.objectweb.fractal.fscript;

public class InvalidScriptException extends Exception {

    public InvalidScriptException(String message) {
        super(message);
    }
}
