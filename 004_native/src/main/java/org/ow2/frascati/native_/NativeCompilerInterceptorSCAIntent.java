/*
 * Intercepts the three NativeCompiler business calls and sends each one either straight to the
 * inherited impl or through the intent handlers registered for that method. initFcController must
 * run before any business call, because it sets up intentHandlersMap from the METHODS table. Each
 * business method then looks up its entry by a fixed array index. clone makes a copy bound to the
 * same delegate and passes it to initFcClone. Failures are rethrown by kind: declared IOException
 * and unchecked exceptions keep their type, and everything else is wrapped in
 * TinfiRuntimeException.
 */
package org.ow2.frascati.native_;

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
 * Component interceptor for the
 * {@link org.ow2.frascati.native_.NativeCompiler} component,
 * dispatching business calls through the registered intent handlers.
 */ 
public class NativeCompilerInterceptorSCAIntent
  extends TinfiComponentInterceptor<NativeCompiler>
  implements NativeCompiler, Interceptor
{
  // --------------------------------------------------------------------------
  // Constructor
  // --------------------------------------------------------------------------
  
  public NativeCompilerInterceptorSCAIntent()
  {
    super();
  }
    
  /**
   * Used only by clone, so the copy intercepts calls for the same delegate as this instance.
   */
  private NativeCompilerInterceptorSCAIntent(Object obj)
  {
    super();
    setFcItfDelegate(obj);
  }  
  
  @Override
  public void initFcController(InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException {   
    super.initFcController(ic);
    // Runs after the base initialization. The business methods call size() on the looked-up list
    // without a null check, so they rely on this step giving each method in METHODS an entry.
    initIntentHandlersMap(METHODS);
  }
  
  // --------------------------------------------------------------------------
  // Implementation specific methods (for the Interceptor interface)
  // --------------------------------------------------------------------------
  
  @Override
  public Object clone() {
    NativeCompilerInterceptorSCAIntent clone =
      new NativeCompilerInterceptorSCAIntent(getFcItfDelegate());
    // Completes the copy through the base class before it is returned.
    initFcClone(clone);
    return clone;
  }
    
  // --------------------------------------------------------------------------
  // Implementation of business methods
  // --------------------------------------------------------------------------

  private static Method[] METHODS;
  static {
    try {
      // The array order fixes the indices that the business methods use: 0 is compile, 1 is
      // packageName and 2 is interfaceName. Reordering the entries without changing those indices
      // would dispatch a call under the wrong Method.
      METHODS = new Method[] {
        NativeCompiler.class.getMethod("compile", new Class[] {java.io.File.class, java.io.File.class}),
        NativeCompiler.class.getMethod("packageName", new Class[] {java.io.File.class}),
        NativeCompiler.class.getMethod("interfaceName", new Class[] {java.io.File.class}),
};
    } catch (NoSuchMethodException e ) { 
       // only if the business interface no longer matches this interceptor
      throw new TinfiRuntimeException(e);
     }
  }
  
  @Override
  public void compile(java.io.File input, java.io.File output)
    throws java.io.IOException
  {
    // compile reads entry 0 of METHODS.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
    try {
      // An empty handler list skips building a join point, so input and output reach impl.compile
      // directly.
      if (handlers.size() == 0) {
        impl.compile(input,output);
        return;
      } else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<NativeCompiler> ijp = new IntentJoinPointImpl<NativeCompiler>();
        // The join point bundles the handler list, component context, interface, target, Method
        // and boxed arguments. proceed() then drives the invocation through the handlers.
        ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[] {input, output});
        ijp.proceed();
        return;
      }
    } catch (Throwable ___e) {
      if (___e instanceof java.io.IOException) {
        throw (java.io.IOException) ___e;
      } else if (___e instanceof RuntimeException) {
        throw (RuntimeException) ___e;
      } else {
        throw new TinfiRuntimeException(___e);
      }
    }
  }
  @Override
  public String interfaceName(java.io.File input)
  {
    // interfaceName reads entry 2 of METHODS, not entry 1.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
    try {
      if (handlers.size() == 0) {
        return impl.interfaceName(input);
      } else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<NativeCompiler> ijp = new IntentJoinPointImpl<NativeCompiler>();
        ijp.init(handlers, compctx, itf, impl, METHODS[2], new Object[] {input});
        // The join point result is cast back to String. A non-String result raises
        // ClassCastException, which as a RuntimeException passes through the catch block
        // unwrapped.
        return (String) ijp.proceed();
      }
    } catch (Throwable ___e) {
      // No checked exception is declared here, so only RuntimeException passes through unchanged.
      if (___e instanceof RuntimeException) {
        throw (RuntimeException) ___e;
      } else {
        throw new TinfiRuntimeException(___e);
      }
    }
  }
  @Override
  public String packageName(java.io.File input)
  {
    // packageName reads entry 1 of METHODS.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
    try {
      if (handlers.size() == 0) {
        return impl.packageName(input);
      } else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<NativeCompiler> ijp = new IntentJoinPointImpl<NativeCompiler>();
        ijp.init(handlers, compctx, itf, impl, METHODS[1], new Object[] {input});
        return (String) ijp.proceed();
      }
    } catch (Throwable ___e) {
      if (___e instanceof RuntimeException) {
        throw (RuntimeException) ___e;
      } else {
        throw new TinfiRuntimeException(___e);
      }
    }
  }

}
