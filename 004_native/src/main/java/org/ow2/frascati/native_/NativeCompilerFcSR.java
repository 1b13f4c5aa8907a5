/*
 * Exposes the NativeCompiler service as an SCA ServiceReference that also implements
 * NativeCompiler, so callers can invoke compile, packageName and interfaceName directly on the
 * reference. Each of the three methods fetches the target through getService() on every call and
 * forwards its arguments unchanged; an IOException from compile propagates as is.
 */
package org.ow2.frascati.native_;

import java.io.File;
import java.io.IOException;

import org.osoa.sca.ServiceReference;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * {@link ServiceReference} wrapper for
 * {@link org.ow2.frascati.native_.NativeCompiler} component.
 */
public class NativeCompilerFcSR
  extends ServiceReferenceImpl<NativeCompiler>
  implements NativeCompiler
{
  /**
   * See {@link ServiceReferenceImpl#ServiceReferenceImpl(Class, Object)}.
   */
  public NativeCompilerFcSR(Class<NativeCompiler> businessInterface,
                            NativeCompiler service) {
    super(businessInterface, service);
  }

  @Override
  public String interfaceName(File input) {
    NativeCompiler impl = getService();
    return impl.interfaceName(input);
  }

  @Override
  public String packageName(File input) {
    NativeCompiler impl = getService();
    return impl.packageName(input);
  }

  @Override
  public void compile(File input, File output)
    throws IOException
  {
    NativeCompiler impl = getService();
    impl.compile(input,output);
  }

}
