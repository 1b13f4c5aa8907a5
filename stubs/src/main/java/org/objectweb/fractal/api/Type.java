// Stand-in for the component runtime that hosts this code (it is not to be had here): the type of a component or interface.
package org.objectweb.fractal.api;

public interface Type {
}
