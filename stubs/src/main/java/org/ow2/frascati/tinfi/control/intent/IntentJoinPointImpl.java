// Stand-in for the component runtime that hosts this code (it is not to be had here): a business call
// passing through its intent handlers: proceed() runs each handler in turn, then the method on
// the content.
package org.ow2.frascati.tinfi.control.intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;

public class IntentJoinPointImpl<T> {

    private List<IntentHandler> handlers;
    private T content;
    private Method method;
    private Object[] arguments;
    private int next;

    /**
     * The compctx and itf are dropped; Tinfi's join point gives them back.
     */
    public void init(List<IntentHandler> handlers, ReconfigurableComponentContext compctx,
            Interface itf, T content, Method method, Object[] arguments) {
        this.handlers = handlers;
        this.content = content;
        this.method = method;
        this.arguments = arguments;
        this.next = 0;
    }

    public Object proceed() throws Throwable {
        if (next < handlers.size()) {
            return handlers.get(next++).invoke(this);
        }
        try {
            return method.invoke(content, arguments);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArguments() {
        return arguments;
    }
}
