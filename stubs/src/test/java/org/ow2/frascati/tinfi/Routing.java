package org.ow2.frascati.tinfi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.objectweb.fractal.julia.InitializationContext;

/**
 * The parts' shared routing check: a recording delegate for a business interface, and a check
 * that every method called on an interceptor or a reference reaches it with its arguments and
 * returns its result, and that a bound intent handler sees the called method and arguments.
 */
public class Routing<T> implements InvocationHandler {

    private final Class<T> type;
    public final T delegate;
    private Method called;
    private Object[] calledArgs;
    private Object returned;

    public Routing(Class<T> type) {
        this.type = type;
        this.delegate = type.cast(Proxy.newProxyInstance(type.getClassLoader(),
                new Class<?>[] {type}, this));
    }

    /** Initialises an intent interceptor as the host does and hands it the delegate. */
    public <I extends TinfiComponentInterceptor<T>> I wire(I interceptor) throws Exception {
        interceptor.initFcController(new InitializationContext());
        interceptor.setFcItfDelegate(delegate);
        return interceptor;
    }

    /** The context a host gives a life-cycle interceptor: its content and life-cycle controller. */
    public static InitializationContext lifeCycleContext(Object content, Object lifeCycleController) {
        InitializationContext ic = new InitializationContext();
        ic.content = content;
        ic.interfaces.put("lifecycle-controller", lifeCycleController);
        return ic;
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        called = method;
        calledArgs = args == null ? new Object[0] : args;
        returned = sample(method.getReturnType(), 42);
        return returned;
    }

    /** Checks each method through front; with an interceptor, again with a handler bound to it. */
    public void check(T front, TinfiComponentInterceptor<?> interceptor) throws Exception {
        callEach(front, null, null);
        if (interceptor != null) {
            final Method[] seen = new Method[1];
            final Object[][] seenArgs = new Object[1][];
            interceptor.addFcIntentHandler(ijp -> {
                seen[0] = ijp.getMethod();
                seenArgs[0] = ijp.getArguments();
                return ijp.proceed();
            });
            callEach(front, seen, seenArgs);
        }
    }

    private void callEach(T front, Method[] seen, Object[][] seenArgs) throws Exception {
        for (Method m : type.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = sample(types[i], i + 1);
            }
            called = null;
            returned = null;
            Object ret = m.invoke(front, args);
            assertEquals(m, called);
            assertArrayEquals(m.toString(), args, calledArgs);
            assertEquals(m.toString(), returned, ret);
            if (seen != null) {
                assertEquals(m, seen[0]);
                assertArrayEquals(m.toString(), args, seenArgs[0]);
            }
        }
    }

    /** A value of the type, told apart by n; null for a class that has no public no-arg constructor. */
    private static Object sample(Class<?> c, int n) {
        if (c == boolean.class) {
            return n % 2 == 0;
        }
        if (c == int.class) {
            return n;
        }
        if (c == String.class || c == Object.class) {
            return "value" + n;
        }
        if (c == File.class) {
            return new File("file" + n);
        }
        if (c == Class.class) {
            return Runnable.class;
        }
        if (c.isArray()) {
            return Array.newInstance(c.getComponentType(), n);
        }
        if (c.isInterface()) {
            return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c},
                    (p, m, a) -> m.getName().equals("equals") ? p == a[0]
                            : m.getName().equals("hashCode") ? n : "sample " + c.getSimpleName());
        }
        try {
            return c.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
