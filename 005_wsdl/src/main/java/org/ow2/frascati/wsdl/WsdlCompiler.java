package org.ow2.frascati.wsdl;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;

import org.ow2.frascati.assembly.factory.api.ProcessingContext;

/**
 * Reads WSDL files and compiles them into Java.
 */
public interface WsdlCompiler {

    Definition readWSDL(String wsdlFileURL) throws WSDLException;

    void compileWSDL(String wsdlFileURL, ProcessingContext processingContext) throws Exception;
}
