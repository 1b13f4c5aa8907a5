/*
 * Intercepts the three NativeCompiler business calls while keeping the component's SCA life cycle
 * controller told how many invocations are in progress. Each call raises the controller's
 * invocation count on entry and lowers it in a finally block on exit. In between it obtains the
 * implementation with pushFcAndGet, releases it with releaseFcAndPop, and calls it either directly
 * or through the intent handlers registered for that method. initFcController must run before any
 * business call, because it finds the controller by unwrapping interceptors and sets up the
 * handler map. clone gives the copy the same controller.
 */
package org.ow2.frascati.native_;

import java.lang.reflect.Method;
import java.util.List;

import bralara.generated.SCALifeCycleControllerImpl;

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
 * tracking invocations with the SCA life cycle controller and
 * dispatching business calls through the registered intent handlers.
 */ 
public class NativeCompilerInterceptorSCALCb56bb98SCACCIntent
  extends TinfiComponentInterceptor<NativeCompiler>
  implements NativeCompiler, Interceptor
{
  // --------------------------------------------------------------------------
  // Internal state
  // --------------------------------------------------------------------------

  /**
   * Reference to the SCA life cycle controller of the component.
   */
  private SCALifeCycleControllerImpl _lc;

    
  // --------------------------------------------------------------------------
  // Constructor
  // --------------------------------------------------------------------------
  
  public NativeCompilerInterceptorSCALCb56bb98SCACCIntent()
  {
    super();
  }
    
  /**
   * Used only by clone, so the copy wraps the same delegate as this instance.
   */
  private NativeCompilerInterceptorSCALCb56bb98SCACCIntent(Object obj)
  {
    super();
    setFcItfDelegate(obj);
  }  
  
  @Override
  public void initFcController(InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException {   
    super.initFcController(ic);
    // The interface found under this name may be the controller itself or an interceptor wrapping
    // it.
    Object olc = ic.getInterface("lifecycle-controller");
    // When the interface is already the concrete controller, the loop is skipped. Otherwise each
    // getFcItfDelegate step peels off one interceptor, so two stacked interceptors take two
    // iterations.
    if (!(olc instanceof SCALifeCycleControllerImpl)) {
      // unwrap interceptors down to the actual life cycle controller
      while ((olc instanceof Interceptor)) {
        Interceptor lc = (Interceptor)olc;
        olc = lc.getFcItfDelegate();
      }
    }
    // The cast expects the unwrapping to end at the concrete controller. Any other object makes
    // initialization fail with ClassCastException.
    _lc = (SCALifeCycleControllerImpl)olc;
    
    // Done after _lc is set. Each business method calls size() on its looked-up list without a
    // null check, so every method in METHODS needs an entry here.
    initIntentHandlersMap(METHODS);
  }
  
  // --------------------------------------------------------------------------
  // Implementation specific methods (for the Interceptor interface)
  // --------------------------------------------------------------------------
  
  @Override
  public Object clone() {
    NativeCompilerInterceptorSCALCb56bb98SCACCIntent clone =
      new NativeCompilerInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    initFcClone(clone);
    // The private constructor does not run initFcController, so the controller is copied over.
    // Both instances then count invocations on the same controller and lock on it.
    clone._lc = _lc;
    return clone;
  }
    
  // --------------------------------------------------------------------------
  // Implementation of business methods
  // --------------------------------------------------------------------------

  private static Method[] METHODS;
  static {
    try {
      // The array order fixes the indices used below: 0 is compile, 1 is packageName and 2 is
      // interfaceName. Changing the order without the indices would dispatch under the wrong
      // Method.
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
    // Records one more invocation in progress. _lc must already be set here, since synchronizing
    // on null throws NullPointerException. The lock keeps the state check and the counter update
    // together for all callers that lock _lc. Outside the started state the update goes through
    // the controller's method rather than the bare field.
    synchronized (_lc) {
      if (_lc.fcState != 2/*started*/) {
            _lc.incrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter++;
        }
      }
    // This try pairs with the outer finally that lowers the count. Every entry increment is
    // matched even when pushFcAndGet or the call itself throws.
    try {
      // Obtains the implementation for the native-compiler name. The matching release sits in the
      // inner finally, which is reached only if this call returned, so a failure here releases
      // nothing.
      NativeCompiler impl = (NativeCompiler) pushFcAndGet("native-compiler", 
                                        NativeCompiler.class, this);
      try {
        // compile reads entry 0 of METHODS.
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
        // An empty handler list calls impl directly and skips building a join point.
        if (handlers.size() == 0) {
          impl.compile(input,output);
          return;
        } else {
          ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
          Interface itf = getFcItf();
          IntentJoinPointImpl<NativeCompiler> ijp = new IntentJoinPointImpl<NativeCompiler>();
          // The join point bundles the handlers, context, interface, target, Method and boxed
          // arguments. proceed() drives the call through the handlers.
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
      } finally { 
       // released here whatever the exit case: value returned or exception.
       releaseFcAndPop(impl,false);
      }        
    }
    finally {
      // The state is read again at exit, so exit may take the other branch than entry did if the
      // controller changed state during the call. Either branch lowers the count by one.
      synchronized (_lc) {
        if (_lc.fcState != 2/*started*/) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }
  @Override
  public String interfaceName(java.io.File input)
  {
    synchronized (_lc) {
      if (_lc.fcState != 2/*started*/) {
            _lc.incrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter++;
        }
      }
    try {
      NativeCompiler impl = (NativeCompiler) pushFcAndGet("native-compiler", 
                                        NativeCompiler.class, this);
      try {
        // interfaceName reads entry 2 of METHODS.
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
        if (handlers.size() == 0) {
          return impl.interfaceName(input);
        } else {
          ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
          Interface itf = getFcItf();
          IntentJoinPointImpl<NativeCompiler> ijp = new IntentJoinPointImpl<NativeCompiler>();
          ijp.init(handlers, compctx, itf, impl, METHODS[2], new Object[] {input});
          // The result is cast to String. A ClassCastException is a RuntimeException, so it passes
          // through the catch block unwrapped.
          return (String) ijp.proceed();
        }
      } catch (Throwable ___e) {
        // Nothing checked is declared here, so every non-runtime Throwable is wrapped.
        if (___e instanceof RuntimeException) {
          throw (RuntimeException) ___e;
        } else {
          throw new TinfiRuntimeException(___e);
        }
      } finally { 
       // released here whatever the exit case: value returned or exception.
       releaseFcAndPop(impl,false);
      }        
    }
    finally {
      // Lowers the count raised on entry, with the same state test and lock.
      synchronized (_lc) {
        if (_lc.fcState != 2/*started*/) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }
  @Override
  public String packageName(java.io.File input)
  {
    synchronized (_lc) {
      if (_lc.fcState != 2/*started*/) {
            _lc.incrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter++;
        }
      }
    try {
      NativeCompiler impl = (NativeCompiler) pushFcAndGet("native-compiler", 
                                        NativeCompiler.class, this);
      try {
        // packageName reads entry 1 of METHODS.
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
        if (handlers.size() == 0) {
          return impl.packageName(input);
        } else {
          ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
          Interface itf = getFcItf();
          IntentJoinPointImpl<NativeCompiler> ijp = new IntentJoinPointImpl<NativeCompiler>();
          ijp.init(handlers, compctx, itf, impl, METHODS[1], new Object[] {input});
          // The join point result is cast back to String, as in interfaceName.
          return (String) ijp.proceed();
        }
      } catch (Throwable ___e) {
        if (___e instanceof RuntimeException) {
          throw (RuntimeException) ___e;
        } else {
          throw new TinfiRuntimeException(___e);
        }
      } finally { 
       // released here whatever the exit case: value returned or exception.
       releaseFcAndPop(impl,false);
      }        
    }
    finally {
      // Balances the entry increment whether packageName returned or threw.
      synchronized (_lc) {
        if (_lc.fcState != 2/*started*/) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

}
