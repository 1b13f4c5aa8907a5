/*
 * Wraps a ParserConfiguration so that intent handlers registered per method can run around each
 * call. initFcController must run before any business call, because it registers the Method
 * objects in METHODS with the base class, and each method later looks up its handler list by that
 * same Method object. With no handlers the call goes straight to impl. Otherwise an
 * IntentJoinPointImpl is built from the handlers, component context, interface, target, method and
 * arguments, and proceed runs the chain.
 */
package org.objectweb.util.explorer.parser.api;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

/**
 * Interceptor of the ParserConfiguration service
 */
public class ParserConfigurationInterceptorSCAIntent
	extends TinfiComponentInterceptor<ParserConfiguration>
	implements ParserConfiguration, Interceptor
{
	/**
	 * Array order is a contract: slot 0 is parse and slot 1 is addPropertyFile, and the methods
	 * below read these fixed slots, so reordering the array means changing those indices too.
	 */
	private static Method[] METHODS;
	static {
		try {
			METHODS = new Method[]{
			ParserConfiguration.class.getMethod("parse"),
			ParserConfiguration.class.getMethod("addPropertyFile", String.class),
			};
		} catch (NoSuchMethodException e) {
			// Throwing from the static initializer makes the class fail to initialize, so a
			// renamed or re-typed interface method surfaces on first use of the interceptor.
			throw new TinfiRuntimeException(e);
		}
	}
	
	public ParserConfigurationInterceptorSCAIntent()
	{
	}

	private ParserConfigurationInterceptorSCAIntent(Object obj)
	{
		setFcItfDelegate(obj);
	}
	
	/*(non-Javadoc)
	 * @see org.ow2.frascati.tinfi.TinfiComponentInterceptor#initFcController(org.objectweb.fractal.julia.InitializationContext)
	 */
	public void initFcController(InitializationContext ic)
		throws org.objectweb.fractal.api.factory.InstantiationException
	{
		super.initFcController(ic);
		initIntentHandlersMap(METHODS);
	}

	/*(non-Javadoc)
	 * @see org.ow2.frascati.tinfi.TinfiComponentInterceptor#clone()
	 */
	public Object clone()
	{
		// The copy shares this interceptor's delegate, and initFcClone lets the base class finish
		// setting it up.
		ParserConfigurationInterceptorSCAIntent clone = new ParserConfigurationInterceptorSCAIntent(this.getFcItfDelegate());
		initFcClone(clone);
		return clone;
	}

	public void addPropertyFile(String fileName)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
		try {
			// An empty handler list skips building a join point, so an unintercepted call costs
			// only the map lookup.
			if (handlers.size() == 0) {
				impl.addPropertyFile(fileName);
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<ParserConfiguration> ijp = new IntentJoinPointImpl<ParserConfiguration>();
				ijp.init(handlers, compctx, itf, impl, METHODS[1], new Object[]{fileName});
				ijp.proceed();
			}
			
		} catch (Throwable t) {
			// Unchecked exceptions pass through unchanged; checked exceptions and Errors are
			// wrapped in TinfiRuntimeException, because this method declares no checked
			// exceptions.
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public void parse()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
		try {
			if (handlers.size() == 0) {
				impl.parse();
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<ParserConfiguration> ijp = new IntentJoinPointImpl<ParserConfiguration>();
				ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[]{});
				ijp.proceed();
			}
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}
}
