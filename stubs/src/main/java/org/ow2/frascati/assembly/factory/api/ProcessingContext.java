// Stand-in for the component runtime that hosts this code (it is not to be had here): the context of one run of the processors.
// It records the errors that checks report and holds what the host puts there: the class loader
// and the component made for each model element.
package org.ow2.frascati.assembly.factory.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;

public class ProcessingContext {

    private final ClassLoader classLoader;
    private final List<String> errors = new ArrayList<String>();
    private final Map<Object, Component> components = new HashMap<Object, Component>();

    public ProcessingContext(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public void error(String message) {
        errors.add(message);
    }

    public List<String> getErrors() {
        return errors;
    }

    public void putComponent(Object element, Component component) {
        components.put(element, component);
    }

    public Component getComponent(Object element) {
        return components.get(element);
    }
}
