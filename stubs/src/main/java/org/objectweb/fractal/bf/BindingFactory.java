// Stand-in for the component runtime that hosts this code (it is not to be had here): the binding factory.
package org.objectweb.fractal.bf;

public interface BindingFactory {
}
