/*
 * Wraps a Tree implementation so that each Tree call first passes through the intent handlers
 * configured for that method. initFcController builds intentHandlersMap from METHODS, and each
 * Tree method reads its handler list through its own METHODS slot. An empty list sends the call
 * straight to impl. Otherwise the method builds an IntentJoinPointImpl from the handlers,
 * component context, interface, impl, Method and boxed arguments, and proceed runs the chain.
 * Every method rethrows a RuntimeException unchanged and wraps any other Throwable in
 * TinfiRuntimeException, so callers see only unchecked exceptions.
 */
package org.objectweb.util.explorer.api;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

public class TreeInterceptorSCAIntent
	extends TinfiComponentInterceptor<Tree>
	implements Tree, Interceptor
{
	/**
	 * Slot positions are fixed by the order below and hard-coded in each method. For example,
	 * clear reads slot 0, duplicate() reads 5 and duplicate(boolean) reads 4, so reordering this
	 * array means changing every index that follows.
	 */
	private static Method[] METHODS;
    static {
        try {
            // ordered methods; each intercepted method looks up its handlers by index
        	METHODS = new Method[] {
                Tree.class.getMethod("clear"),
                Tree.class.getMethod("close"),
                Tree.class.getMethod("addEntry", new Class[]{Object.class, Object.class}),
                Tree.class.getMethod("addEntry", new Class[]{Object.class, Object.class, Integer.TYPE}),
                Tree.class.getMethod("duplicate", new Class[]{Boolean.TYPE}),
                Tree.class.getMethod("duplicate"),
                Tree.class.getMethod("removeEntry", new Class[]{Object.class}),
                Tree.class.getMethod("refreshAll"),
                Tree.class.getMethod("selectPath", new Class[]{String.class}),
                Tree.class.getMethod("renameSelectedNode", new Class[]{Object.class, Object.class}),
                Tree.class.getMethod("renameInitialEntry", new Class[]{Object.class, Object.class}),
                Tree.class.getMethod("getInitialContextSize"),
                Tree.class.getMethod("getSelectedEntry")
            };
        } catch (NoSuchMethodException nsme) {
            // getMethod fails only if Tree lacks one of these signatures; throwing an unchecked
            // exception here makes class initialization fail, so the class can never be used
            // half-initialized.
            throw new TinfiRuntimeException(nsme);
        }
    }

	/**
	 * Leaves the delegate unset. initFcController must still run before any Tree call, because the
	 * handler lookups below depend on the map it builds.
	 */
	public TreeInterceptorSCAIntent() { }

    /**
     * Used by clone so that the copy wraps the same delegate as this instance.
     */
    private TreeInterceptorSCAIntent(Object obj)
    {
        setFcItfDelegate(
        	obj);
    }

    @Override
	public void initFcController(
    	InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
    {
        // The superclass is set up first; the map is built afterwards from METHODS, so its keys
        // are exactly the Method objects the methods below look up.
        super.initFcController(ic);

        initIntentHandlersMap(
        	METHODS);
    }

    @Override
    public Object clone()
    {
        TreeInterceptorSCAIntent clone =
        	new TreeInterceptorSCAIntent(getFcItfDelegate());
        // The copy gets its delegate from the constructor; initFcClone then finishes setting it up
        // from this instance.
        initFcClone(
            clone);
        return clone;
    }

		public Component duplicate()
	{
		// Slot 5 is the no-argument duplicate.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[5]);

		try {
			// An empty list means no intents apply, so no join point is built and the call costs
			// one map lookup.
			if (handlers.size() == 0)
			{
				return impl.duplicate();
			}

			ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

			Interface itf = getFcItf();

			IntentJoinPointImpl<Tree> ijp =
				new IntentJoinPointImpl<Tree>();

			// The empty array stands for the absence of arguments; handlers receive the Method and
			// impl to call.
			ijp.init(handlers, compctx, itf, impl, METHODS[5],
				new Object[] {});

			// proceed returns Object, so the result is cast back to the declared return type.
			return (Component) ijp.proceed();

		}
		catch (Throwable t)
		{
			// Errors and checked exceptions raised by handlers are also wrapped, because the Tree
			// methods declare no checked exceptions.
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public void close()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);

		try {
			if (handlers.size() == 0)
			{
				// The void methods use if/else instead of an early return; in the handler branch
				// the value from proceed is discarded.
				impl.close();
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

				Interface itf = getFcItf();

				IntentJoinPointImpl<Tree> ijp =
					new IntentJoinPointImpl<Tree>();

				ijp.init(handlers, compctx, itf, impl, METHODS[1],
					new Object[] {});

				ijp.proceed();

			}
		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public void clear()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);

		try {
			if (handlers.size() == 0)
			{
				impl.clear();
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

				Interface itf = getFcItf();

				IntentJoinPointImpl<Tree> ijp =
					new IntentJoinPointImpl<Tree>();

				ijp.init(handlers, compctx, itf, impl, METHODS[0],
					new Object[] {});

				ijp.proceed();

			}
		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public void addEntry(
		Object _arg0,
		Object _arg1)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);

		try {
			if (handlers.size() == 0)
			{
				impl.addEntry(_arg0, _arg1);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

				Interface itf = getFcItf();

				IntentJoinPointImpl<Tree> ijp =
					new IntentJoinPointImpl<Tree>();

				// Arguments are boxed in declared order to match the parameter list of METHODS[2].
				ijp.init(handlers, compctx, itf, impl, METHODS[2],
					new Object[] {
					_arg0,
					_arg1});

				ijp.proceed();

			}
		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public Component duplicate(
		boolean _arg0)
	{
		// Slot 4 is duplicate(boolean), declared before the no-argument overload in METHODS.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);

		try {
			if (handlers.size() == 0)
			{
				return impl.duplicate(_arg0);
			}

			ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

			Interface itf = getFcItf();

			IntentJoinPointImpl<Tree> ijp =
				new IntentJoinPointImpl<Tree>();

			// The boolean is autoboxed to Boolean inside the argument array.
			ijp.init(handlers, compctx, itf, impl, METHODS[4],
				new Object[] {
				_arg0});

			return (Component) ijp.proceed();

		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public int getInitialContextSize()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[11]);

		try {
			if (handlers.size() == 0)
			{
				return impl.getInitialContextSize();
			}

			ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

			Interface itf = getFcItf();

			IntentJoinPointImpl<Tree> ijp =
				new IntentJoinPointImpl<Tree>();

			ijp.init(handlers, compctx, itf, impl, METHODS[11],
				new Object[] {});

			Object proceed = ijp.proceed();

			// A null result from the chain, for example from a handler that returns nothing,
			// yields 0 instead of a NullPointerException on unboxing.
			return (proceed == null) ?
				0 :
				((Integer) proceed).intValue();

		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public void addEntry(
		Object _arg0,
		Object _arg1,
		int _arg2)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);

		try {
			if (handlers.size() == 0)
			{
				impl.addEntry(_arg0, _arg1, _arg2);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

				Interface itf = getFcItf();

				IntentJoinPointImpl<Tree> ijp =
					new IntentJoinPointImpl<Tree>();

				// _arg2 is autoboxed to Integer, matching the int third parameter of METHODS[3].
				ijp.init(handlers, compctx, itf, impl, METHODS[3],
					new Object[] {
					_arg0,
					_arg1,
					_arg2});

				ijp.proceed();

			}
		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public void refreshAll()
	{
		// Slot 7 is refreshAll.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[7]);

		try {
			if (handlers.size() == 0)
			{
				impl.refreshAll();
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

				Interface itf = getFcItf();

				IntentJoinPointImpl<Tree> ijp =
					new IntentJoinPointImpl<Tree>();

				ijp.init(handlers, compctx, itf, impl, METHODS[7],
					new Object[] {});

				ijp.proceed();

			}
		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public Entry getSelectedEntry()
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[12]);

		try {
			if (handlers.size() == 0)
			{
				return impl.getSelectedEntry();
			}

			ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

			Interface itf = getFcItf();

			IntentJoinPointImpl<Tree> ijp =
				new IntentJoinPointImpl<Tree>();

			ijp.init(handlers, compctx, itf, impl, METHODS[12],
				new Object[] {});

			// The chain result is cast to Entry; a null result passes through as null.
			return (Entry) ijp.proceed();

		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public void renameSelectedNode(
		Object _arg0,
		Object _arg1)
	{
		// renameSelectedNode uses slot 9 and renameInitialEntry uses slot 10. Both take two
		// Objects, so swapped indices would compile but apply one method's handlers to the other.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[9]);

		try {
			if (handlers.size() == 0)
			{
				impl.renameSelectedNode(_arg0, _arg1);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

				Interface itf = getFcItf();

				IntentJoinPointImpl<Tree> ijp =
					new IntentJoinPointImpl<Tree>();

				ijp.init(handlers, compctx, itf, impl, METHODS[9],
					new Object[] {
					_arg0,
					_arg1});

				ijp.proceed();

			}
		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public void selectPath(
		String _arg0)
	{
		// Slot 8 is selectPath, the only Tree method here whose argument is a String.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[8]);

		try {
			if (handlers.size() == 0)
			{
				impl.selectPath(_arg0);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

				Interface itf = getFcItf();

				IntentJoinPointImpl<Tree> ijp =
					new IntentJoinPointImpl<Tree>();

				ijp.init(handlers, compctx, itf, impl, METHODS[8],
					new Object[] {
					_arg0});

				ijp.proceed();

			}
		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public void renameInitialEntry(
		Object _arg0,
		Object _arg1)
	{
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[10]);

		try {
			if (handlers.size() == 0)
			{
				impl.renameInitialEntry(_arg0, _arg1);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

				Interface itf = getFcItf();

				IntentJoinPointImpl<Tree> ijp =
					new IntentJoinPointImpl<Tree>();

				ijp.init(handlers, compctx, itf, impl, METHODS[10],
					new Object[] {
					_arg0,
					_arg1});

				ijp.proceed();

			}
		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

	public void removeEntry(
		Object _arg0)
	{
		// Slot 6 is removeEntry, whose single argument is passed to the handlers in a one-element
		// array.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[6]);

		try {
			if (handlers.size() == 0)
			{
				impl.removeEntry(_arg0);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();

				Interface itf = getFcItf();

				IntentJoinPointImpl<Tree> ijp =
					new IntentJoinPointImpl<Tree>();

				ijp.init(handlers, compctx, itf, impl, METHODS[6],
					new Object[] {
					_arg0});

				ijp.proceed();

			}
		}
		catch (Throwable t)
		{
			if (t instanceof RuntimeException)
			{
				throw (RuntimeException) t;
			}

			throw new TinfiRuntimeException(t);
		}

	}

}
