// Stand-in for the component runtime that hosts this code (it is not to be had here): a binding element of the parsed model.
package org.eclipse.stp.sca;

public abstract class Binding {

    private final String uri;
    private final String name;
    private final Object parent;

    protected Binding(String uri, String name, Object parent) {
        this.uri = uri;
        this.name = name;
        this.parent = parent;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public Object getParent() {
        return parent;
    }
}
