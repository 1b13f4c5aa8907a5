package org.objectweb.util.explorer.parser.api;

/**
 * Parses the explorer's configuration from its property files.
 */
public interface ParserConfiguration {

    void parse();

    void addPropertyFile(String fileName);
}
