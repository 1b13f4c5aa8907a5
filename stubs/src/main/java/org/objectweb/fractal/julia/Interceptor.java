// Stand-in for the component runtime that hosts this code (it is not to be had here): an interceptor in front of an
// interface's delegate.
package org.objectweb.fractal.julia;

import org.objectweb.fractal.api.factory.InstantiationException;

public interface Interceptor {

    Object getFcItfDelegate();

    void setFcItfDelegate(Object delegate);

    Object clone();

    void initFcController(InitializationContext ic) throws InstantiationException;
}
