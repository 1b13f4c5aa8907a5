// Stand-in for the component runtime that hosts this code (it is not to be had here): the generated external interface BindingFactory.
package org.objectweb.fractal.bf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.FcItf;

public class BindingFactoryFcOutItf extends FcItf implements BindingFactory {

    public BindingFactoryFcOutItf(Component owner, String name, Type type, boolean internal, Object impl) {
        super(owner, name, type, internal, impl);
    }
}
