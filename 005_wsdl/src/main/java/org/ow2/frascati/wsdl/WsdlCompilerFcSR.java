/*
 * Wraps a WsdlCompiler service in a service reference, so each of the two operations fetches the
 * current target from getService and forwards its arguments, result and exceptions unchanged.
 */
package org.ow2.frascati.wsdl;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/*
 * Service reference for <code>WsdlCompiler</code>, delegating each call to the referenced service.
 */
public class WsdlCompilerFcSR
    extends ServiceReferenceImpl<WsdlCompiler>
    implements WsdlCompiler
{
  /**
   * Constructor.
   */
  public WsdlCompilerFcSR(	Class<WsdlCompiler> businessInterface,
							WsdlCompiler service) 
  {
    super(businessInterface, service);
  }

  public javax.wsdl.Definition readWSDL(java.lang.String wsdlFileURL) throws javax.wsdl.WSDLException
  {
    // The target is fetched on every call rather than kept in a field, so the call goes to
    // whatever getService returns at that moment.
    WsdlCompiler impl = this.getService();
    return impl.readWSDL(wsdlFileURL);
  }

  public void compileWSDL(java.lang.String wsdlFileURL, org.ow2.frascati.assembly.factory.api.ProcessingContext processingContext) throws Exception
  {
    WsdlCompiler impl = this.getService();
    impl.compileWSDL(wsdlFileURL,processingContext);
  }


}
