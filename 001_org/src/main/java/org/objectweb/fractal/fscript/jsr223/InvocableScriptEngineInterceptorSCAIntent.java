/*
 * Puts intent handlers around every call to an InvocableScriptEngine, a script engine that can
 * also load scripts and invoke functions and methods. A shared static table holds one reflective
 * Method per interface signature, and each method reads its entry at a fixed index.
 * initFcController must run first, because it builds the handler map from that table and every
 * method reads the map without a null check. On each call, an empty handler list goes straight to
 * impl; otherwise a fresh IntentJoinPointImpl runs the handler chain with the call's arguments.
 * Declared checked exceptions and runtime exceptions pass through unchanged, and any other
 * Throwable is wrapped in TinfiRuntimeException.
 */
package org.objectweb.fractal.fscript.jsr223;

import java.io.Reader;
import java.lang.reflect.Method;
import java.util.List;

import javax.script.Bindings;
import javax.script.ScriptContext;
import javax.script.ScriptEngineFactory;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

/**
 * Used both as the component's interceptor and as the InvocableScriptEngine that callers see, so
 * every engine call passes through one of the methods below.
 */
public class InvocableScriptEngineInterceptorSCAIntent 
	extends TinfiComponentInterceptor<InvocableScriptEngine>
	implements InvocableScriptEngine, Interceptor
{
	/**
	 * Each method below reads a fixed index into this array, so the order of entries must not
	 * change. For example, index 4 is get(String) and index 19 is load(String). Inserting or
	 * reordering an entry would send calls to the wrong handler list.
	 */
	private static Method METHODS[];
	
	/**
	 * Runs once when the class loads, so all instances and clones share the same Method objects as
	 * map keys.
	 */
	static
	{
		try {
			// Each getMethod call needs the exact parameter types. varargs-style signatures take
			// Object[].class, and the int parameters of setBindings and getBindings take
			// int.class, not Integer.class.
			METHODS = new Method[]{
				InvocableScriptEngine.class.getMethod("getInterface", Class.class),
				InvocableScriptEngine.class.getMethod("getInterface", Object.class, Class.class),
				InvocableScriptEngine.class.getMethod("invokeMethod", Object.class, String.class, Object[].class),
				InvocableScriptEngine.class.getMethod("invokeFunction", String.class, Object[].class),
				InvocableScriptEngine.class.getMethod("get", String.class),
				InvocableScriptEngine.class.getMethod("put", String.class, Object.class),
				InvocableScriptEngine.class.getMethod("getFactory"),
				InvocableScriptEngine.class.getMethod("getContext"),
				InvocableScriptEngine.class.getMethod("eval", String.class, Bindings.class),
				InvocableScriptEngine.class.getMethod("eval", Reader.class, Bindings.class),
				InvocableScriptEngine.class.getMethod("eval", String.class),
				InvocableScriptEngine.class.getMethod("eval", Reader.class, ScriptContext.class),
				InvocableScriptEngine.class.getMethod("eval", Reader.class),
				InvocableScriptEngine.class.getMethod("eval", String.class, ScriptContext.class),
				InvocableScriptEngine.class.getMethod("setContext", ScriptContext.class),
				InvocableScriptEngine.class.getMethod("setBindings", Bindings.class, int.class),
				InvocableScriptEngine.class.getMethod("getBindings", int.class),
				InvocableScriptEngine.class.getMethod("createBindings"),
				InvocableScriptEngine.class.getMethod("load", Reader.class),
				InvocableScriptEngine.class.getMethod("load", String.class)
			};
		} catch (NoSuchMethodException e) {
			// If any listed signature is missing from InvocableScriptEngine, this unchecked
			// exception escapes the static initializer, so the class fails to load rather than
			// running with a partial table.
			throw new TinfiRuntimeException(e); //should never happened
		}
	}

	// ----------------------------------------------------------------------
	// Constructors
	// ----------------------------------------------------------------------

	/**
	 * Constructor without parameter. 
	 */
	public InvocableScriptEngineInterceptorSCAIntent()
	{
	}
	
	/**
	 * Constructor. 
	 */
	private InvocableScriptEngineInterceptorSCAIntent(Object obj)
	{
		// Only clone() uses this constructor, so the copy forwards to the same delegate object as
		// the original.
		this.setFcItfDelegate(obj);
	}

	// ----------------------------------------------------------------------
	// Implementation of the Interceptor interface
	// ----------------------------------------------------------------------

	@Override
	public void initFcController(final InitializationContext ic) 
		throws org.objectweb.fractal.api.factory.InstantiationException
	{
		// The superclass sets up its controller state first, and only then are the handler lists
		// created.
		super.initFcController(ic);
		// Keys the handler map by the METHODS entries. Each interface method below calls size() on
		// the list it looks up, so this must run before any call reaches the interceptor.
		initIntentHandlersMap(METHODS);
	}
	
	/**
	 * Produces an interceptor for another component instance. The copy shares the delegate, and
	 * initFcClone carries over the rest of the interceptor state.
	 */
	@Override
	public Object clone()
	{
		final InvocableScriptEngineInterceptorSCAIntent clone = 
			new InvocableScriptEngineInterceptorSCAIntent(this.getFcItfDelegate());
		initFcClone(clone);
		return clone;
	}
	
	public Object get(java.lang.String key)
	{
		// Index 4 is get(String). The list is read on every call, so handlers added to or removed
		// from it later take effect on the next call.
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[4]);
		try {
			// With no handlers, the call skips allocating a join point and forwards directly to
			// impl. This fast path is repeated in every method.
			if (ihs.size() == 0) {
				return impl.get(key);
			}
			// The component context and this interceptor's Fractal interface are handed to the
			// join point so handlers can see which component and interface the call came through.
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			// The arguments are packed into an Object[] in declaration order, matching the
			// parameters of METHODS[4]. Handlers see and pass on this array.
			ijp.init(ihs, compctx, itf, impl, METHODS[4], new Object[]{key});
			// proceed runs the handlers in list order, and the chain ends by calling the method on
			// impl. Its return value, possibly changed by a handler, becomes the result here.
			return ijp.proceed();
		} catch (Throwable t) {
			// get declares no checked exceptions, so a RuntimeException is rethrown as is and any
			// other Throwable, such as a checked exception from a handler, is wrapped.
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public java.lang.Object eval(java.io.Reader reader,javax.script.ScriptContext context) throws javax.script.ScriptException
	{
		// Index 11 is eval(Reader, ScriptContext).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[11]);
		try {
			if (ihs.size() == 0) {
				return impl.eval(reader,context);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[11], new Object[]{reader,context});
			return ijp.proceed();
		} catch (Throwable t) {
			// ScriptException is declared by eval, so it reaches the caller unwrapped. It must be
			// tested before the final wrap, or callers catching ScriptException would miss it.
			if (t instanceof javax.script.ScriptException) {
				throw (javax.script.ScriptException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public <T> T getInterface(java.lang.Object obj,java.lang.Class<T> type)
	{
		// Index 1 is the two-argument getInterface(Object, Class), not the one-argument form at
		// index 0.
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[1]);
		try {
			if (ihs.size() == 0) {
				return impl.getInterface(obj,type);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[1], new Object[]{obj,type});
			// The chain returns Object, so the cast to T is unchecked. A handler returning an
			// object of another type would fail only where the caller uses it.
			return (T)ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public Bindings createBindings()
	{
		// Index 17 is createBindings().
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[17]);
		try {
			if (ihs.size() == 0) {
				return impl.createBindings();
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			// A no-argument call still passes an empty array rather than null, so handlers can
			// always read the argument array.
			ijp.init(ihs, compctx, itf, impl, METHODS[17], new Object[]{});
			return (Bindings)ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public Object eval(java.lang.String script) throws javax.script.ScriptException
	{
		// Index 10 is eval(String).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[10]);
		try {
			if (ihs.size() == 0) {
				return impl.eval(script);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[10], new Object[]{script});
			return ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof javax.script.ScriptException) {
				throw (javax.script.ScriptException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public java.util.Set<java.lang.String> load(java.lang.String name) throws org.objectweb.fractal.fscript.InvalidScriptException
	{
		// Index 19 is load(String). The Reader overload uses index 18.
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[19]);
		try {
			if (ihs.size() == 0) {
				return impl.load(name);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[19], new Object[]{name});
			return (java.util.Set<java.lang.String>)ijp.proceed();
		} catch (Throwable t) {
			// load declares InvalidScriptException, so it passes through unchanged, while other
			// checked Throwables are wrapped below.
			if (t instanceof org.objectweb.fractal.fscript.InvalidScriptException) {
				throw (org.objectweb.fractal.fscript.InvalidScriptException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public ScriptEngineFactory getFactory()
	{
		// Index 6 is getFactory().
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[6]);
		try {
			if (ihs.size() == 0) {
				return impl.getFactory();
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[6], new Object[]{});
			return (ScriptEngineFactory)ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public java.util.Set<java.lang.String> load(java.io.Reader reader) throws org.objectweb.fractal.fscript.InvalidScriptException
	{
		// Index 18 is load(Reader).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[18]);
		try {
			if (ihs.size() == 0) {
				return impl.load(reader);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[18], new Object[]{reader});
			// The cast to Set<String> is unchecked and relies on the handlers returning what
			// impl.load returns.
			return (java.util.Set<java.lang.String>)ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof org.objectweb.fractal.fscript.InvalidScriptException) {
				throw (org.objectweb.fractal.fscript.InvalidScriptException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public java.lang.Object eval(java.lang.String script,javax.script.ScriptContext context) throws javax.script.ScriptException
	{
		// Index 13 is eval(String, ScriptContext).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[13]);
		try {
			if (ihs.size() == 0) {
				return impl.eval(script,context);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[13], new Object[]{script,context});
			return ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof javax.script.ScriptException) {
				throw (javax.script.ScriptException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public <T> T getInterface(java.lang.Class<T> type)
	{
		// Index 0 is getInterface(Class).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[0]);
		try {
			if (ihs.size() == 0) {
				return impl.getInterface(type);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[0], new Object[]{type});
			return (T)ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public java.lang.Object eval(java.lang.String script,javax.script.Bindings bindings) throws javax.script.ScriptException
	{
		// Index 8 is eval(String, Bindings).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[8]);
		try {
			if (ihs.size() == 0) {
				return impl.eval(script,bindings);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[8], new Object[]{script,bindings});
			return ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof javax.script.ScriptException) {
				throw (javax.script.ScriptException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public java.lang.Object eval(java.io.Reader reader,javax.script.Bindings bindings) throws javax.script.ScriptException
	{
		// Index 9 is eval(Reader, Bindings).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[9]);
		try {
			if (ihs.size() == 0) {
				return impl.eval(reader,bindings);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[9], new Object[]{reader,bindings});
			return ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof javax.script.ScriptException) {
				throw (javax.script.ScriptException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public Object eval(java.io.Reader reader) throws javax.script.ScriptException
	{
		// Index 12 is eval(Reader).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[12]);
		try {
			if (ihs.size() == 0) {
				return impl.eval(reader);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[12], new Object[]{reader});
			return ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof javax.script.ScriptException) {
				throw (javax.script.ScriptException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public Bindings getBindings(int scope)
	{
		// Index 16 is getBindings(int).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[16]);
		try {
			if (ihs.size() == 0) {
				return impl.getBindings(scope);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			// The int scope is autoboxed to an Integer in the argument array. For example, scope
			// 100 is stored as Integer.valueOf(100).
			ijp.init(ihs, compctx, itf, impl, METHODS[16], new Object[]{scope});
			return (Bindings)ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public void setContext(javax.script.ScriptContext context)
	{
		// Index 14 is setContext(ScriptContext).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[14]);
		try {
			if (ihs.size() == 0) {
				impl.setContext(context);
				return;
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[14], new Object[]{context});
			// setContext returns nothing, so whatever the chain returns is discarded.
			ijp.proceed();
			return;
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public ScriptContext getContext()
	{
		// Index 7 is getContext().
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[7]);
		try {
			if (ihs.size() == 0) {
				return impl.getContext();
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[7], new Object[]{});
			return (ScriptContext)ijp.proceed();
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public java.lang.Object invokeFunction(java.lang.String name,java.lang.Object[] args) throws javax.script.ScriptException, java.lang.NoSuchMethodException
	{
		// Index 3 is invokeFunction(String, Object[]). The args array is stored as one element of
		// the join point's argument array, not spread out.
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[3]);
		try {
			if (ihs.size() == 0) {
				return impl.invokeFunction(name,args);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[3], new Object[]{name,args});
			return ijp.proceed();
		} catch (Throwable t) {
			// Both declared checked exceptions, ScriptException and NoSuchMethodException, are
			// tested before wrapping so callers receive their original type.
			if (t instanceof javax.script.ScriptException) {
				throw (javax.script.ScriptException)t;
			}
			if (t instanceof java.lang.NoSuchMethodException) {
				throw (java.lang.NoSuchMethodException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public void put(java.lang.String key,java.lang.Object value)
	{
		// Index 5 is put(String, Object).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[5]);
		try {
			if (ihs.size() == 0) {
				impl.put(key,value);
				return;
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[5], new Object[]{key,value});
			// A void call still runs the full handler chain, and only its return value is ignored.
			ijp.proceed();
			return;
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public java.lang.Object invokeMethod(java.lang.Object object,java.lang.String name,java.lang.Object[] args) throws javax.script.ScriptException, java.lang.NoSuchMethodException
	{
		// Index 2 is invokeMethod(Object, String, Object[]), with the three arguments stored in
		// that order.
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[2]);
		try {
			if (ihs.size() == 0) {
				return impl.invokeMethod(object,name,args);
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			ijp.init(ihs, compctx, itf, impl, METHODS[2], new Object[]{object,name,args});
			return ijp.proceed();
		} catch (Throwable t) {
			// As in invokeFunction, the two declared checked exceptions are rethrown unchanged and
			// anything else non-runtime is wrapped.
			if (t instanceof javax.script.ScriptException) {
				throw (javax.script.ScriptException)t;
			}
			if (t instanceof java.lang.NoSuchMethodException) {
				throw (java.lang.NoSuchMethodException)t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
	
	public void setBindings(javax.script.Bindings bindings,int scope)
	{
		// Index 15 is setBindings(Bindings, int).
		final List<IntentHandler> ihs = intentHandlersMap.get(METHODS[15]);
		try {
			if (ihs.size() == 0) {
				impl.setBindings(bindings,scope);
				return;
			}
			final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<InvocableScriptEngine> ijp = new IntentJoinPointImpl<InvocableScriptEngine>(); 
			// The scope is boxed to Integer, after the bindings, matching the parameter order of
			// METHODS[15].
			ijp.init(ihs, compctx, itf, impl, METHODS[15], new Object[]{bindings,scope});
			ijp.proceed();
			return;
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			throw new TinfiRuntimeException(t);
		}	
	}
}
