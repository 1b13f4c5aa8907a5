/*
 * Exposes an InvocableScriptEngine service through the ServiceReferenceImpl base while also
 * implementing InvocableScriptEngine itself, so it can stand wherever the engine is expected. Each
 * method asks getService for the target at the moment of the call and forwards its arguments
 * unchanged. It returns the target's result and lets the target's exceptions, checked or not, pass
 * through. No state is kept here beyond what the base class holds.
 */
package org.objectweb.fractal.fscript.jsr223;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

public class InvocableScriptEngineFcSR 
extends ServiceReferenceImpl<InvocableScriptEngine>
implements InvocableScriptEngine {

    // --------------------------------------------------------------------------
    // Constructor
    // --------------------------------------------------------------------------

	public InvocableScriptEngineFcSR(
	    Class<InvocableScriptEngine> businessInterface, 
	    InvocableScriptEngine	        service
	) {
		// Both values go to the base class, and the methods below reach the service only through
		// getService.
		super(businessInterface,service);
	}

    // --------------------------------------------------------------------------
    // Delegation to the referenced service
    // --------------------------------------------------------------------------

    public void put(java.lang.String k, java.lang.Object v) { 

        // The target is looked up on every call rather than stored in a field, so whatever
        // getService returns at that moment receives the call.
        InvocableScriptEngine impl = getService() ;

        impl.put(k,v) ;
    } 


    public java.lang.Object get(java.lang.String k) { 

        InvocableScriptEngine impl = getService() ;

        return impl.get(k) ;
    } 


    public javax.script.ScriptContext getContext() { 

        InvocableScriptEngine impl = getService() ;

        return impl.getContext() ;
    } 


    public javax.script.ScriptEngineFactory getFactory() { 

        InvocableScriptEngine impl = getService() ;

        return impl.getFactory() ;
    } 


    /**
     * Each eval overload maps one-to-one onto the target's overload with the same parameters, so
     * the bindings or context given here are the ones the target evaluates with.
     */
    public java.lang.Object eval(java.io.Reader reader ,javax.script.Bindings bindings) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(reader ,bindings) ;
    } 


    public javax.script.Bindings createBindings() { 

        InvocableScriptEngine impl = getService() ;

        return impl.createBindings() ;
    } 


    public java.lang.Object eval(java.io.Reader reader) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(reader) ;
    } 


    public java.lang.Object eval(java.io.Reader reader ,javax.script.ScriptContext context) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(reader ,context) ;
    } 


    /**
     * NoSuchMethodException and ScriptException from the target propagate as thrown, with no
     * wrapping or retry here.
     */
    public java.lang.Object invokeMethod(java.lang.Object object ,java.lang.String name ,java.lang.Object[] args) throws javax.script.ScriptException ,java.lang.NoSuchMethodException { 

        InvocableScriptEngine impl = getService() ;

        return impl.invokeMethod(object ,name ,args) ;
    } 


    /**
     * The type parameter T is passed straight through, so the target's result comes back typed as
     * T.
     */
    public <T extends java.lang.Object>  T getInterface(java.lang.Class<T>type) { 

        InvocableScriptEngine impl = getService() ;

        return impl.getInterface(type) ;
    } 


    /**
     * The scope int is passed as given, for example ScriptContext.ENGINE_SCOPE (100), and no range
     * check happens here.
     */
    public javax.script.Bindings getBindings(int scope) { 

        InvocableScriptEngine impl = getService() ;

        return impl.getBindings(scope) ;
    } 


    public java.lang.Object eval(java.lang.String script ,javax.script.Bindings bindings) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(script ,bindings) ;
    } 


    /**
     * InvalidScriptException from the target propagates, and the returned set is whatever the
     * target returns, with no copy made here.
     */
    public java.util.Set<java.lang.String>load(java.lang.String name) throws org.objectweb.fractal.fscript.InvalidScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.load(name) ;
    } 


    public java.lang.Object eval(java.lang.String script ,javax.script.ScriptContext context) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(script ,context) ;
    } 


    public java.lang.Object invokeFunction(java.lang.String name ,java.lang.Object[] args) throws javax.script.ScriptException ,java.lang.NoSuchMethodException { 

        InvocableScriptEngine impl = getService() ;

        return impl.invokeFunction(name ,args) ;
    } 


    public java.lang.Object eval(java.lang.String script) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(script) ;
    } 


    public java.util.Set<java.lang.String>load(java.io.Reader reader) throws org.objectweb.fractal.fscript.InvalidScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.load(reader) ;
    } 


    /**
     * Setters return nothing, and the change lands only on the service that getService returns at
     * call time.
     */
    public void setContext(javax.script.ScriptContext context) { 

        InvocableScriptEngine impl = getService() ;

        impl.setContext(context) ;
    } 


    public void setBindings(javax.script.Bindings bindings ,int scope) { 

        InvocableScriptEngine impl = getService() ;

        impl.setBindings(bindings ,scope) ;
    } 


    /**
     * Works like the one-argument getInterface, but passes obj along first.
     */
    public <T extends java.lang.Object>  T getInterface(java.lang.Object obj ,java.lang.Class<T>type) { 

        InvocableScriptEngine impl = getService() ;

        return impl.getInterface(obj ,type) ;
    } 


}
