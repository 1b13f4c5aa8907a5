// Stand-in for the component runtime that hosts this code (it is not to be had here): the generated interceptor of ClassLoaderManager.
package org.ow2.frascati.assembly.factory.api;

import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

public class ClassLoaderManagerInterceptorSCAIntent extends TinfiComponentInterceptor<ClassLoaderManager>
        implements ClassLoaderManager, Interceptor {

    @Override
    public Object clone() {
        ClassLoaderManagerInterceptorSCAIntent clone = new ClassLoaderManagerInterceptorSCAIntent();
        clone.setFcItfDelegate(getFcItfDelegate());
        initFcClone(clone);
        return clone;
    }
}
