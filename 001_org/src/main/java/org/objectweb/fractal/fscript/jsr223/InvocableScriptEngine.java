package org.objectweb.fractal.fscript.jsr223;

import java.io.Reader;
import java.util.Set;

import javax.script.Invocable;
import javax.script.ScriptEngine;

import org.objectweb.fractal.fscript.InvalidScriptException;

/**
 * A script engine whose functions can be invoked, and which loads the definitions of a script.
 */
public interface InvocableScriptEngine extends ScriptEngine, Invocable {

    /** Loads the definitions of the named script and returns the names it defines. */
    Set<String> load(String name) throws InvalidScriptException;

    /** Loads the definitions read from the reader and returns the names it defines. */
    Set<String> load(Reader reader) throws InvalidScriptException;
}
