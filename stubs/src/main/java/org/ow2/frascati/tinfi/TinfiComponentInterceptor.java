// Stand-in for the component runtime that hosts this code (it is not to be had here): the base of the generated
// interceptors. The host hands it a context and a delegate, and binds intent handlers with
// addFcIntentHandler.
package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;

public abstract class TinfiComponentInterceptor<T> {

    protected T impl;

    protected Map<Method, List<IntentHandler>> intentHandlersMap;

    private InitializationContext ic;

    private Interface itf;

    public void initFcController(InitializationContext ic) throws InstantiationException {
        this.ic = ic;
        // With no methods listed, addFcIntentHandler binds handlers nowhere; generated Tinfi
        // interceptors list their interface's methods.
        initIntentHandlersMap(new Method[0]);
    }

    protected void initIntentHandlersMap(Method[] methods) {
        intentHandlersMap = new HashMap<Method, List<IntentHandler>>();
        for (Method method : methods) {
            intentHandlersMap.put(method, new ArrayList<IntentHandler>());
        }
    }

    /** Binds the handler to every method of this interceptor. */
    public void addFcIntentHandler(IntentHandler handler) {
        for (List<IntentHandler> handlers : intentHandlersMap.values()) {
            handlers.add(handler);
        }
    }

    public Object getFcItfDelegate() {
        return impl;
    }

    @SuppressWarnings("unchecked")
    public void setFcItfDelegate(Object delegate) {
        impl = (T) delegate;
    }

    protected void initFcClone(TinfiComponentInterceptor<T> clone) {
        clone.ic = ic;
        clone.itf = itf;
        clone.intentHandlersMap = new HashMap<Method, List<IntentHandler>>();
        for (Map.Entry<Method, List<IntentHandler>> e : intentHandlersMap.entrySet()) {
            clone.intentHandlersMap.put(e.getKey(), new ArrayList<IntentHandler>(e.getValue()));
        }
    }

    public Interface getFcItf() {
        return itf;
    }

    public void setFcItf(Interface itf) {
        this.itf = itf;
    }

    protected ReconfigurableComponentContext getFcCompCtxCtrlItf() {
        return (ReconfigurableComponentContext) ic.getInterface("sca-component-controller");
    }

    /** Gives the content that the host put in the context. */
    protected Object pushFcAndGet(String name, Class<?> businessInterface, Object caller) {
        return ic.content;
    }

    protected void releaseFcAndPop(Object content, boolean b) {
    }
}
