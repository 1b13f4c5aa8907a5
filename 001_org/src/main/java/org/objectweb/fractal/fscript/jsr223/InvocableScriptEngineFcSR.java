package org.objectweb.fractal.fscript.jsr223;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * Service reference that is also an InvocableScriptEngine. Every method looks up the current
 * target and forwards the call to it unchanged.
 */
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
		// The business interface and target service are held by ServiceReferenceImpl; getService
		// reads the target back on each call.
		super(businessInterface,service);
	}

    // --------------------------------------------------------------------------
    // Delegation to the referenced service
    // --------------------------------------------------------------------------

    public void put(java.lang.String k, java.lang.Object v) { 

        // The target is fetched on every call, never cached here, so each call reaches whatever
        // service the reference currently holds.
        InvocableScriptEngine impl = getService() ;

        // Arguments go through as given; null keys or values are handled by the target engine.
        impl.put(k,v) ; return  ;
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


    public java.lang.Object eval(java.io.Reader arg0 ,javax.script.Bindings arg1) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        // Checked ScriptException from the target propagates directly to the caller without
        // wrapping.
        return impl.eval(arg0 ,arg1) ;
    } 


    public javax.script.Bindings createBindings() { 

        InvocableScriptEngine impl = getService() ;

        return impl.createBindings() ;
    } 


    public java.lang.Object eval(java.io.Reader arg0) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(arg0) ;
    } 


    public java.lang.Object eval(java.io.Reader arg0 ,javax.script.ScriptContext arg1) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(arg0 ,arg1) ;
    } 


    public java.lang.Object invokeMethod(java.lang.Object arg0 ,java.lang.String arg1 ,java.lang.Object[] arg2) throws javax.script.ScriptException ,java.lang.NoSuchMethodException { 

        InvocableScriptEngine impl = getService() ;

        // Both ScriptException and NoSuchMethodException propagate unchanged from the target.
        return impl.invokeMethod(arg0 ,arg1 ,arg2) ;
    } 


    public <T extends java.lang.Object>  T getInterface(java.lang.Class<T>arg0) { 

        InvocableScriptEngine impl = getService() ;

        return impl.getInterface(arg0) ;
    } 


    public javax.script.Bindings getBindings(int arg0) { 

        InvocableScriptEngine impl = getService() ;

        // The scope int is passed through as is; the target decides which values are valid.
        return impl.getBindings(arg0) ;
    } 


    public java.lang.Object eval(java.lang.String arg0 ,javax.script.Bindings arg1) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(arg0 ,arg1) ;
    } 


    public java.util.Set<java.lang.String>load(java.lang.String arg0) throws org.objectweb.fractal.fscript.InvalidScriptException { 

        InvocableScriptEngine impl = getService() ;

        // InvalidScriptException from the target passes through unchanged.
        return impl.load(arg0) ;
    } 


    public java.lang.Object eval(java.lang.String arg0 ,javax.script.ScriptContext arg1) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(arg0 ,arg1) ;
    } 


    public java.lang.Object invokeFunction(java.lang.String arg0 ,java.lang.Object[] arg1) throws javax.script.ScriptException ,java.lang.NoSuchMethodException { 

        InvocableScriptEngine impl = getService() ;

        return impl.invokeFunction(arg0 ,arg1) ;
    } 


    public java.lang.Object eval(java.lang.String arg0) throws javax.script.ScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.eval(arg0) ;
    } 


    public java.util.Set<java.lang.String>load(java.io.Reader arg0) throws org.objectweb.fractal.fscript.InvalidScriptException { 

        InvocableScriptEngine impl = getService() ;

        return impl.load(arg0) ;
    } 


    public void setContext(javax.script.ScriptContext arg0) { 

        InvocableScriptEngine impl = getService() ;

        impl.setContext(arg0) ; return  ;
    } 


    public void setBindings(javax.script.Bindings arg0 ,int arg1) { 

        InvocableScriptEngine impl = getService() ;

        impl.setBindings(arg0 ,arg1) ; return  ;
    } 


    public <T extends java.lang.Object>  T getInterface(java.lang.Object arg0 ,java.lang.Class<T>arg1) { 

        InvocableScriptEngine impl = getService() ;

        return impl.getInterface(arg0 ,arg1) ;
    } 


}
