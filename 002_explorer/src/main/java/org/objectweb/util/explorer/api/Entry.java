package org.objectweb.util.explorer.api;

/**
 * An entry of the explorer's tree.
 */
public interface Entry {
}
