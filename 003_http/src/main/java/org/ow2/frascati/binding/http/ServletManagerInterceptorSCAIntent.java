/*
 * Interceptor placed in front of a `ServletManager` that applies SCA intents. Each business method
 * looks up the intent handlers kept for its `Method`. With no handlers it calls the target
 * directly; otherwise it builds an `IntentJoinPointImpl` from the handlers, component context,
 * interface, target, method and arguments, and proceeds. `Throwable`s that are not runtime
 * exceptions are wrapped in `TinfiRuntimeException`.
 */
package org.ow2.frascati.binding.http;

import java.lang.reflect.Method;
import java.util.List;

import javax.servlet.Servlet;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

/**
 * SCA intent controller interceptor for ServletManager.
 */
public class ServletManagerInterceptorSCAIntent
	extends TinfiComponentInterceptor< ServletManager >
	implements ServletManager, Interceptor
{
    /**
     * Order matters: index 0 is `registerServlet` and index 1 is `unregisterServlet`, and the
     * business methods use these exact objects as keys into `intentHandlersMap`.
     */
    private static Method [] METHODS;
    
    static {
        try {
            METHODS = new Method [] {
                ServletManager.class.getMethod("registerServlet",
                    String.class, Servlet.class),
            	ServletManager.class.getMethod("unregisterServlet", String.class)};
            	
        } catch (NoSuchMethodException e) {
            // A missing method makes class initialization fail, so no instance of this interceptor
            // can be created.
            throw new TinfiRuntimeException(e);
        }
    }
    
	public ServletManagerInterceptorSCAIntent() {
	}
    
    /**
     * Used only by `clone`, so the copy starts with the same delegate as the original.
     */
    private ServletManagerInterceptorSCAIntent(Object o) {
       setFcItfDelegate(o);
    }
    
    @Override
    public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
       super.initFcController(ic);
       // Runs after the superclass setup and registers the `METHODS` keys that the business
       // methods later read from `intentHandlersMap`.
       initIntentHandlersMap(METHODS);
    }
    
    @Override
    public Object clone() {
       ServletManagerInterceptorSCAIntent clone
    	= new ServletManagerInterceptorSCAIntent(getFcItfDelegate());
       
       // `initFcClone` carries the controller state over to the copy, which already shares the
       // delegate through the private constructor.
       initFcClone(clone);
       
       return clone;
    }
    
    public void registerServlet(
    		String endpointURI, Servlet servlet)
	{
        List< IntentHandler > handlers = intentHandlersMap.get(METHODS[0]);
        try {
            // Fast path: with an empty handler list the call goes straight to the target without
            // building a join point.
            if (handlers.size() == 0) {
                impl.registerServlet(endpointURI, servlet);
            } else {
                ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
                Interface itf = getFcItf();
    
                IntentJoinPointImpl< ServletManager > ijp = new IntentJoinPointImpl< ServletManager >();
                ijp.init(
                   handlers,
                   compctx,
                   itf,
                   impl,
                   METHODS[0],
                   new Object [] {
                	   endpointURI,
                       servlet
                   });
                // The argument array mirrors the parameter order of `METHODS[0]`: endpoint URI
                // first, then servlet.
                ijp.proceed();
             }
        } catch (Throwable t) {
            // Runtime exceptions pass through unchanged; checked exceptions and errors are wrapped
            // so the method can keep a signature without `throws`.
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            throw new TinfiRuntimeException(t);
        }
    }
	
	public void unregisterServlet(
			String endpointURI)
	{
		// `METHODS[1]` is the `unregisterServlet` key, so intents configured for registration do
		// not apply here.
		List< IntentHandler > handlers = intentHandlersMap.get(METHODS[1]);
		try {
			if (handlers.size() == 0) {
				impl.unregisterServlet(endpointURI);
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();

				IntentJoinPointImpl< ServletManager > ijp = new IntentJoinPointImpl< ServletManager >();
				ijp.init(handlers,
						compctx, itf, impl, METHODS[1],
						new Object[] { endpointURI });
				ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}
}
