// Stand-in for the component runtime that hosts this code (it is not to be had here): a processor's failure on a model element.
package org.ow2.frascati.assembly.factory.api;

public class ProcessorException extends Exception {

    public ProcessorException(Object element, String message, Throwable cause) {
        super(message, cause);
    }
}
