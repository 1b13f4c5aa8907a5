// Stand-in for the component runtime that hosts this code (it is not to be had here): a component type, the list of its interface types.
package org.objectweb.fractal.api.type;

import org.objectweb.fractal.api.Type;

public interface ComponentType extends Type {

    InterfaceType[] getFcInterfaceTypes();
}
