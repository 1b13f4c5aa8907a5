/*
 * Compiles input to output, and derives a package name and an interface name from an input file.
 */
package org.ow2.frascati.native_;

import java.io.File;
import java.io.IOException;

/**
 * Compiles native descriptions into Java.
 */
public interface NativeCompiler {

    void compile(File input, File output) throws IOException;

    String packageName(File input);

    String interfaceName(File input);
}
