// Stand-in for the component runtime that hosts this code (it is not to be had here): the generated interceptor of BindingFactory.
package org.objectweb.fractal.bf;

import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

public class BindingFactoryInterceptorSCAIntent extends TinfiComponentInterceptor<BindingFactory>
        implements BindingFactory, Interceptor {

    @Override
    public Object clone() {
        BindingFactoryInterceptorSCAIntent clone = new BindingFactoryInterceptorSCAIntent();
        clone.setFcItfDelegate(getFcItfDelegate());
        initFcClone(clone);
        return clone;
    }
}
