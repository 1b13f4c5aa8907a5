// Stand-in for the component runtime that hosts this code (it is not to be had here): the model's types.
package org.eclipse.stp.sca.domainmodel.tuscany;

public interface TuscanyPackage {

    interface Literals {

        /**
         * A Java class here, where an EMF package's literal is an EClass.
         */
        Class<HTTPBinding> HTTP_BINDING = HTTPBinding.class;
    }
}
