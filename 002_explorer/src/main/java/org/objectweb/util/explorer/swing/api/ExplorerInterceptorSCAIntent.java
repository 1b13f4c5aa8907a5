/*
 * Wraps an Explorer so that intent handlers registered per method can run around each of its ten
 * calls. initFcController must run before any business call, because it registers the Method
 * objects in METHODS with the base class, and each method looks up its handler list by that Method
 * object. With an empty list a call goes straight to impl. Otherwise an IntentJoinPointImpl
 * carries the handlers, component context, interface, target, method and boxed arguments, and
 * proceed runs the chain and yields any result. Checked failures leave as TinfiRuntimeException.
 */
package org.objectweb.util.explorer.swing.api;

import java.lang.reflect.Method;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.JTree;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

/**
 * Interceptor of the Explorer service
 */
public class ExplorerInterceptorSCAIntent
	extends TinfiComponentInterceptor<Explorer>
	implements Explorer, Interceptor
{
	/**
	 * Each business method reads a fixed slot: 0 getTree, 1 setMenuBar, 2 setToolBar, 3
	 * setMultipleRoles, 4 isMultipleRoles, 5 setCurrentRoles, 6 setPopupEnabled, 7 isPopupEnabled,
	 * 8 setDragAndDropEnabled, 9 isDragAndDropEnabled. Reordering the array means changing those
	 * indices.
	 */
	private static Method[] METHODS;
	static {
		try {
			METHODS = new Method[]{
			Explorer.class.getMethod("getTree"),
			Explorer.class.getMethod("setMenuBar", JMenuBar.class),
			Explorer.class.getMethod("setToolBar", JToolBar.class),
			Explorer.class.getMethod("setMultipleRoles", boolean.class),
			Explorer.class.getMethod("isMultipleRoles"),
			Explorer.class.getMethod("setCurrentRoles", String[].class),
			Explorer.class.getMethod("setPopupEnabled", boolean.class),
			Explorer.class.getMethod("isPopupEnabled"),
			Explorer.class.getMethod("setDragAndDropEnabled", boolean.class),
			Explorer.class.getMethod("isDragAndDropEnabled"),
			};
		} catch (NoSuchMethodException e) {
			// A missing interface method makes the class fail to initialize rather than fail later
			// on a single call.
			throw new TinfiRuntimeException(e);
		}
	}
	
	public ExplorerInterceptorSCAIntent()
	{
	}

	private ExplorerInterceptorSCAIntent(Object obj)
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
		// The handler map must be keyed by exactly these Method objects, because the lookups below
		// use the same array entries as keys.
		initIntentHandlersMap(METHODS);
	}

	/*(non-Javadoc)
	 * @see org.ow2.frascati.tinfi.TinfiComponentInterceptor#clone()
	 */
	public Object clone()
	{
		// The copy shares this interceptor's delegate, and initFcClone lets the base class finish
		// setting it up.
		ExplorerInterceptorSCAIntent clone = new ExplorerInterceptorSCAIntent(this.getFcItfDelegate());
		initFcClone(clone);
		return clone;
	}

	public void setMultipleRoles(boolean multipleRoles)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
		try {
			// An empty handler list skips the join point, so an unintercepted call costs only one
			// map lookup.
			if (handlers.size() == 0) {
				impl.setMultipleRoles(multipleRoles);
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				// The boolean is autoboxed into a Boolean inside the argument array handed to the
				// handler chain.
				ijp.init(handlers, compctx, itf, impl, METHODS[3], new Object[]{multipleRoles});
				ijp.proceed();
			}
			
		} catch (Throwable t) {
			// Unchecked exceptions pass through unchanged; checked exceptions and Errors are
			// wrapped in TinfiRuntimeException, because the interface method declares no checked
			// exceptions.
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public void setToolBar(JToolBar toolBar)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
		try {
			if (handlers.size() == 0) {
				impl.setToolBar(toolBar);
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				ijp.init(handlers, compctx, itf, impl, METHODS[2], new Object[]{toolBar});
				ijp.proceed();
			}
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public boolean isPopupEnabled()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[7]);
		try {
			if (handlers.size() == 0) {
				return impl.isPopupEnabled();
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				ijp.init(handlers, compctx, itf, impl, METHODS[7], new Object[]{});
				Object ret = ijp.proceed();
				// A null result from the chain becomes false rather than failing on unboxing. For
				// example, a handler that returns null without proceeding makes this return false.
				return ret == null ? false : (Boolean)ret;
			}
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public JTree getTree()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
		try {
			if (handlers.size() == 0) {
				return impl.getTree();
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[]{});
				// The cast is inside the try, so a handler returning a non-JTree raises
				// ClassCastException, which passes out unchanged as a RuntimeException.
				return((JTree)ijp.proceed());
			}
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public void setCurrentRoles(String[] roles)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[5]);
		try {
			if (handlers.size() == 0) {
				impl.setCurrentRoles(roles);
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				// The whole String[] goes in as one element of the argument array, not spread into
				// separate arguments, so handlers see a single array argument.
				ijp.init(handlers, compctx, itf, impl, METHODS[5], new Object[]{roles});
				ijp.proceed();
			}
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public boolean isDragAndDropEnabled()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[9]);
		try {
			if (handlers.size() == 0) {
				return impl.isDragAndDropEnabled();
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				ijp.init(handlers, compctx, itf, impl, METHODS[9], new Object[]{});
				Object ret = ijp.proceed();
				// Null maps to false, as in isPopupEnabled.
				return ret == null ? false : (Boolean)ret;
			}
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public void setPopupEnabled(boolean popupEnabled)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[6]);
		try {
			if (handlers.size() == 0) {
				impl.setPopupEnabled(popupEnabled);
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				// The flag travels boxed as the single argument of the join point.
				ijp.init(handlers, compctx, itf, impl, METHODS[6], new Object[]{popupEnabled});
				ijp.proceed();
			}
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public void setMenuBar(JMenuBar menuBar)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
		try {
			if (handlers.size() == 0) {
				impl.setMenuBar(menuBar);
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				ijp.init(handlers, compctx, itf, impl, METHODS[1], new Object[]{menuBar});
				ijp.proceed();
			}
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public boolean isMultipleRoles()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
		try {
			if (handlers.size() == 0) {
				return impl.isMultipleRoles();
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				ijp.init(handlers, compctx, itf, impl, METHODS[4], new Object[]{});
				Object ret = ijp.proceed();
				// Null maps to false, so a handler that returns nothing reports single-role mode.
				return ret == null ? false : (Boolean)ret;
			}
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		} 
	}

	public void setDragAndDropEnabled(boolean dragAndDropEnabled)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[8]);
		try {
			if (handlers.size() == 0) {
				impl.setDragAndDropEnabled(dragAndDropEnabled);
			} else {
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
				ijp.init(handlers, compctx, itf, impl, METHODS[8], new Object[]{dragAndDropEnabled});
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
