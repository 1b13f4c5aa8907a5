// Stand-in for the component runtime that hosts this code (it is not to be had here): the composite manager.
package org.ow2.frascati.assembly.factory.api;

public interface CompositeManager {
}
