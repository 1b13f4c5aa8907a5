/*
 * Wraps the two WsdlCompiler operations with life-cycle counting, a per-call lookup of the content
 * implementation, and intent handling. Each call first counts itself on the life-cycle controller
 * located during initFcController. It then obtains the implementation through pushFcAndGet and
 * runs it, either directly or through an IntentJoinPointImpl chain when handlers are registered
 * for that Method. Failures are rethrown as the declared exception type. Nested finally blocks
 * first release the implementation and then undo the count, so both steps run on every exit, in
 * the reverse order of acquisition.
 */
package org.ow2.frascati.wsdl;

import java.lang.reflect.Method;
import java.util.List;

import javax.wsdl.WSDLException;

import bralara.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.assembly.factory.api.ProcessingContext;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

/**
 * Life-cycle, content and intent interceptor for <code>WsdlCompiler</code>.
 */

public class WsdlCompilerInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<org.ow2.frascati.wsdl.WsdlCompiler> implements org.ow2.frascati.wsdl.WsdlCompiler, Interceptor
{
  // Reference to the SCALifeCycleControllerImpl.
  private SCALifeCycleControllerImpl _lc;

  public WsdlCompilerInterceptorSCALCb56bb98SCACCIntent() {  }

  /**
   * Only clone calls this. It leaves _lc null, so clone must copy it.
   */
  private WsdlCompilerInterceptorSCALCb56bb98SCACCIntent(Object obj) {  setFcItfDelegate(obj);  }

  @Override
  public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException
  {
    super.initFcController(ic);

    Object olc = ic.getInterface("lifecycle-controller");
    // Unwrap interceptors until the life-cycle controller implementation is reached
    if ( !( olc instanceof SCALifeCycleControllerImpl ) ) {
      while ( olc instanceof Interceptor ) olc = ((Interceptor) olc).getFcItfDelegate();
    }
    // Precondition: the interface, or the end of its interceptor chain, must be an
    // SCALifeCycleControllerImpl, otherwise this cast throws ClassCastException and initialization
    // fails.
    _lc = (SCALifeCycleControllerImpl) olc;

    // The handler map is keyed by the Method objects in METHODS, with index 0 for readWSDL and
    // index 1 for compileWSDL.
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone()
  {
    WsdlCompilerInterceptorSCALCb56bb98SCACCIntent clone = new WsdlCompilerInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    initFcClone(clone);
    // Without this the copy would hold a null controller, and its first call would fail with a
    // NullPointerException at the synchronized block.
    clone._lc = _lc;
    return clone;
  }

  // Interface wsdl-compiler
  public void compileWSDL(java.lang.String wsdlFileURL, org.ow2.frascati.assembly.factory.api.ProcessingContext processingContext) throws Exception
  {
    // Count the running invocation on the life-cycle controller
    synchronized ( _lc ) {
      // Locking _lc keeps the test of fcState and the counter update atomic with other calls. When
      // fcState is 2 the field is incremented directly; otherwise incrementFcInvocationCounter is
      // used.
      if ( _lc.fcState != 2 ) _lc.incrementFcInvocationCounter(); else _lc.fcInvocationCounter++;
    }
    try {
      // The implementation is fetched for each call under the name wsdl-compiler rather than held
      // in a field. The matching releaseFcAndPop in the finally block runs even when the call
      // throws.
      WsdlCompiler impl = (WsdlCompiler) pushFcAndGet("wsdl-compiler",WsdlCompiler.class,this);
      try {
        // Index 1 is compileWSDL in METHODS.
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
        try {
          if ( handlers.size() == 0 ) impl.compileWSDL(wsdlFileURL,processingContext); else {
            ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            Interface itf = getFcItf();
            IntentJoinPointImpl<WsdlCompiler> ijp = new IntentJoinPointImpl<WsdlCompiler>();
            ijp.init(handlers,compctx,itf,impl,METHODS[1],new Object[] {wsdlFileURL,processingContext});
            ijp.proceed();
          }
        }
        catch (Throwable t) {
          // Checked Exceptions pass through as declared, and anything else, such as an Error, is
          // wrapped in TinfiRuntimeException.
          if ( t instanceof Exception ) throw ((Exception) t);
          if ( t instanceof RuntimeException ) throw ((RuntimeException) t);
          throw new TinfiRuntimeException(t);
        }
      }
      finally {
        // This runs while the invocation is still counted, because the counter is decremented only
        // in the outer finally block.
        releaseFcAndPop(impl,false);
      }
    }
    finally {
      synchronized ( _lc ) {
        // This mirrors the increment and uses the same fcState test, so the counter returns to its
        // previous value. For example, a counter of 0 becomes 1 while the call runs and 0
        // afterwards, even if the call throws.
        if ( _lc.fcState != 2 ) _lc.decrementFcInvocationCounter(); else _lc.fcInvocationCounter--;
      }
    }
  }

  public javax.wsdl.Definition readWSDL(java.lang.String wsdlFileURL) throws javax.wsdl.WSDLException
  {
    // Count the running invocation on the life-cycle controller
    synchronized ( _lc ) {
      if ( _lc.fcState != 2 ) _lc.incrementFcInvocationCounter(); else _lc.fcInvocationCounter++;
    }
    try {
      WsdlCompiler impl = (WsdlCompiler) pushFcAndGet("wsdl-compiler",WsdlCompiler.class,this);
      try {
        // Index 0 is readWSDL in METHODS.
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
        try {
          if ( handlers.size() == 0 ) return impl.readWSDL(wsdlFileURL); else {
            ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            Interface itf = getFcItf();
            IntentJoinPointImpl<WsdlCompiler> ijp = new IntentJoinPointImpl<WsdlCompiler>();
            ijp.init(handlers,compctx,itf,impl,METHODS[0],new Object[] {wsdlFileURL});
            return (javax.wsdl.Definition) ijp.proceed();
          }
        }
        catch (Throwable t) {
          // Only WSDLException is declared, so any other checked exception from the handlers is
          // wrapped in TinfiRuntimeException.
          if ( t instanceof WSDLException ) throw ((WSDLException) t);
          if ( t instanceof RuntimeException ) throw ((RuntimeException) t);
          throw new TinfiRuntimeException(t);
        }
      }
      finally {
        // Release comes before the counter decrement, and it also runs when the return statement
        // exits the method.
        releaseFcAndPop(impl,false);
      }
    }
    finally {
      synchronized ( _lc ) {
        if ( _lc.fcState != 2 ) _lc.decrementFcInvocationCounter(); else _lc.fcInvocationCounter--;
      }
    }
  }


  /**
   * The order of this array must match the indexes used in both operations. A missing method fails
   * class initialization through TinfiRuntimeException.
   */
  private static Method[] METHODS;
  static {
    try {
      METHODS = new Method[] {	WsdlCompiler.class.getMethod("readWSDL", new Class[] { String.class }),
								WsdlCompiler.class.getMethod("compileWSDL", new Class[] { String.class, ProcessingContext.class }) };
    } catch ( NoSuchMethodException exc ) { throw new TinfiRuntimeException(exc); }
  }
}
