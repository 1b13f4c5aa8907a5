/*
 * Wraps a ViewPanel so that intent handlers registered for getViewPanel can run around the call.
 * initFcController must run first, because it registers METHODS with the base class, and the
 * lookup uses the same Method object as its key. With no handlers the call goes straight to impl;
 * otherwise a join point built from the handlers, context, interface and target runs the chain,
 * and its result is cast to JPanel.
 */
package org.objectweb.util.explorer.swing.api;

import java.lang.reflect.Method;
import java.util.List;

import javax.swing.JPanel;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

/**
 * Interceptor of the ViewPanel service
 */
public class ViewPanelInterceptorSCAIntent
	extends TinfiComponentInterceptor<ViewPanel>
	implements ViewPanel, Interceptor
{
	/**
	 * Holds a single slot, 0 for getViewPanel, which the business method reads by that index.
	 */
	private static Method[] METHODS;
	static {
		try {
			METHODS = new Method[]{
			ViewPanel.class.getMethod("getViewPanel"),
			};
		} catch (NoSuchMethodException e) {
			// A missing getViewPanel method makes the class fail to initialize.
			throw new TinfiRuntimeException(e);
		}
	}
	
	public ViewPanelInterceptorSCAIntent()
	{
	}

	private ViewPanelInterceptorSCAIntent(Object obj)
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
		ViewPanelInterceptorSCAIntent clone = new ViewPanelInterceptorSCAIntent(this.getFcItfDelegate());
		initFcClone(clone);
		return clone;
	}

	public JPanel getViewPanel()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
		try {
			// An empty handler list skips building a join point.
			if (handlers.size() == 0) {
				return impl.getViewPanel();
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<ViewPanel> ijp = new IntentJoinPointImpl<ViewPanel>();
				ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[]{});
				// A handler returning another type causes a ClassCastException, which passes out
				// unchanged as a RuntimeException.
				return((JPanel)ijp.proceed());
			}
			
		} catch (Throwable t) {
			// Checked exceptions and Errors are wrapped in TinfiRuntimeException, because
			// getViewPanel declares no checked exceptions.
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}
}
