// Stand-in for the component runtime that hosts this code (it is not to be had here): a service element of the parsed model, with
// the name of its Java interface and the element that holds it.
package org.eclipse.stp.sca;

public class BaseService {

    private final String name;
    private final String interfaceName;
    private final Object parent;

    public BaseService(String name, String interfaceName, Object parent) {
        this.name = name;
        this.interfaceName = interfaceName;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public Object getParent() {
        return parent;
    }
}
