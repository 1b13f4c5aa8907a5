/*
 * Intercepts the two WsdlCompiler operations so that any intent handlers registered for them run
 * before the implementation. After initFcController builds the handler map from METHODS, each call
 * looks up the handler list for its own Method. An empty list calls impl directly. Otherwise an
 * IntentJoinPointImpl is built from the handlers, component context, interface, target and
 * arguments, and proceed runs the chain. Any Throwable from either path is rethrown as the
 * method's declared exception type, or wrapped in TinfiRuntimeException.
 */
package org.ow2.frascati.wsdl;

import java.lang.reflect.Method;
import java.util.List;

import javax.wsdl.WSDLException;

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
 * Intent interceptor for <code>WsdlCompiler</code>.
 */

public class WsdlCompilerInterceptorSCAIntent extends TinfiComponentInterceptor<org.ow2.frascati.wsdl.WsdlCompiler> implements org.ow2.frascati.wsdl.WsdlCompiler, Interceptor
{
  public WsdlCompilerInterceptorSCAIntent() {  }

  /**
   * Only clone calls this, so the copy forwards to the same delegate as the original.
   */
  private WsdlCompilerInterceptorSCAIntent(Object obj) {  setFcItfDelegate(obj);  }

  @Override
  public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException
  {
    super.initFcController(ic);
    // This must follow super.initFcController. The map is keyed by the Method objects in METHODS,
    // which is why each operation looks up its handlers by METHODS index.
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone()
  {
    WsdlCompilerInterceptorSCAIntent clone = new WsdlCompilerInterceptorSCAIntent(getFcItfDelegate());
    initFcClone(clone);
    return clone;
  }

  // Interface wsdl-compiler
  public void compileWSDL(java.lang.String wsdlFileURL, org.ow2.frascati.assembly.factory.api.ProcessingContext processingContext) throws Exception
  {
    // Index 1 is compileWSDL, following the order in METHODS. A wrong index would run another
    // operation's handlers.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
    try {
      if ( handlers.size() == 0 ) impl.compileWSDL(wsdlFileURL,processingContext); else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<WsdlCompiler> ijp = new IntentJoinPointImpl<WsdlCompiler>();
        // The argument array must match the parameter order of METHODS[1].
        ijp.init(handlers,compctx,itf,impl,METHODS[1],new Object[] {wsdlFileURL,processingContext});
        ijp.proceed();
      }
    }
    catch (Throwable t) {
      // Catching Throwable covers failures from the handlers and from impl. Checked Exceptions
      // pass through as declared, and anything else, such as an Error, is wrapped.
      if ( t instanceof Exception ) throw ((Exception) t);
      if ( t instanceof RuntimeException ) throw ((RuntimeException) t);
      throw new TinfiRuntimeException(t);
    }
  }

  public javax.wsdl.Definition readWSDL(java.lang.String wsdlFileURL) throws javax.wsdl.WSDLException
  {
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
      // Only WSDLException is declared here, so any other checked exception from a handler, for
      // example an IOException, is wrapped in TinfiRuntimeException.
      if ( t instanceof WSDLException ) throw ((WSDLException) t);
      if ( t instanceof RuntimeException ) throw ((RuntimeException) t);
      throw new TinfiRuntimeException(t);
    }
  }


  /**
   * Reflective handles for the two operations, with readWSDL at index 0 and compileWSDL at index
   * 1. Both initIntentHandlersMap and the per-call lookups depend on this order.
   */
  private static Method[] METHODS;
  static {
    try {
      // These are resolved once, when the class loads. If a method is missing,
      // TinfiRuntimeException is thrown and the class fails to initialize.
      METHODS = new Method[] {	WsdlCompiler.class.getMethod("readWSDL", new Class[] { String.class }),
								WsdlCompiler.class.getMethod("compileWSDL", new Class[] { String.class, ProcessingContext.class }) };
    } catch ( NoSuchMethodException exc ) { throw new TinfiRuntimeException(exc); }
  }
}
