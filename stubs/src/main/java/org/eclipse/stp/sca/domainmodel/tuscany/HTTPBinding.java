// Stand-in for the component runtime that hosts this code (it is not to be had here): the <binding.http>
// element of the parsed model.
package org.eclipse.stp.sca.domainmodel.tuscany;

import org.eclipse.stp.sca.Binding;

public class HTTPBinding extends Binding {

    public HTTPBinding(String uri, String name, Object parent) {
        super(uri, name, parent);
    }
}
