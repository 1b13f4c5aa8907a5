// Stand-in for the component runtime that hosts this code (it is not to be had here): a component type.
package org.objectweb.fractal.julia.type;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;

public class BasicComponentType implements ComponentType {

    private final InterfaceType[] interfaceTypes;

    /**
     * Unlike Julia, this never throws, even for duplicate interface names.
     */
    public BasicComponentType(InterfaceType[] interfaceTypes) throws InstantiationException {
        this.interfaceTypes = interfaceTypes.clone();
    }

    public InterfaceType[] getFcInterfaceTypes() {
        return interfaceTypes.clone();
    }
}
