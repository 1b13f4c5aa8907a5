// Stand-in for the component runtime that hosts this code (it is not to be had here): an interface type.
package org.objectweb.fractal.julia.type;

import org.objectweb.fractal.api.type.InterfaceType;

public class BasicInterfaceType implements InterfaceType {

    private final String name;
    private final boolean client;

    /**
     * The signature, optional and collection flags are dropped here; Julia keeps them.
     */
    public BasicInterfaceType(String name, String signature, boolean isClient, boolean isOptional,
            boolean isCollection) {
        this.name = name;
        this.client = isClient;
    }

    public String getFcItfName() {
        return name;
    }

    public boolean isFcClientItf() {
        return client;
    }
}
