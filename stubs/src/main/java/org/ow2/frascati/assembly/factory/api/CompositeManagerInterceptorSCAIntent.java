// Stand-in for the component runtime that hosts this code (it is not to be had here): the generated interceptor of CompositeManager.
package org.ow2.frascati.assembly.factory.api;

import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

public class CompositeManagerInterceptorSCAIntent extends TinfiComponentInterceptor<CompositeManager>
        implements CompositeManager, Interceptor {

    @Override
    public Object clone() {
        CompositeManagerInterceptorSCAIntent clone = new CompositeManagerInterceptorSCAIntent();
        clone.setFcItfDelegate(getFcItfDelegate());
        initFcClone(clone);
        return clone;
    }
}
