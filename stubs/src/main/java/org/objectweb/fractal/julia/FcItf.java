// Stand-in for the component runtime that hosts this code (it is not to be had here): what the generated external and
// internal interfaces (the *FcOutItf and *FcInItf classes) share: their owner, name, type,
// internal flag and the interceptor they go through.
package org.objectweb.fractal.julia;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;

public class FcItf implements Interface {

    private final Component owner;
    private final String name;
    private final Type type;
    private final boolean internal;
    private final Object impl;

    public FcItf(Component owner, String name, Type type, boolean internal, Object impl) {
        this.owner = owner;
        this.name = name;
        this.type = type;
        this.internal = internal;
        this.impl = impl;
    }

    public Component getFcItfOwner() {
        return owner;
    }

    public String getFcItfName() {
        return name;
    }

    public Type getFcItfType() {
        return type;
    }

    public boolean isFcInternalItf() {
        return internal;
    }

    public Object getFcItfImpl() {
        return impl;
    }
}
