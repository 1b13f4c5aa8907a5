// Stand-in for the component runtime that hosts this code (it is not to be had here): the generated internal interface ClassLoaderManager.
package org.ow2.frascati.assembly.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.FcItf;

public class ClassLoaderManagerFcInItf extends FcItf implements ClassLoaderManager {

    public ClassLoaderManagerFcInItf(Component owner, String name, Type type, boolean internal, Object impl) {
        super(owner, name, type, internal, impl);
    }
}
