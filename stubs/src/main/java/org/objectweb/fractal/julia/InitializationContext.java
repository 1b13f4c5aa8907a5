// Stand-in for the component runtime that hosts this code (it is not to be had here): what a membrane hands to the
// controllers and interceptors of a new component.
package org.objectweb.fractal.julia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Type;

public class InitializationContext {

    public Object content;

    public Map<String, Object> interfaces = new HashMap<String, Object>();

    public Map<String, Object> internalInterfaces = new HashMap<String, Object>();

    public Type type;

    public List<Object> controllers = new ArrayList<Object>();

    /**
     * An unknown name gives null here; Julia's getInterface throws InstantiationException.
     */
    public Object getInterface(String name) {
        return interfaces.get(name);
    }
}
