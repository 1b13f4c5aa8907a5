/*
 * Validates and activates `<tuscany:binding.http>` elements that expose a component service as a
 * servlet. `doCheck` requires a `uri` and no `name`, and requires that the binding sit under a
 * service whose Java interface is assignable to `Servlet`; it then runs the generic binding
 * checks. `doInstantiate` fetches the component's Fractal interface named after that service and
 * casts it to `Servlet`. It then fills an `HttpBinding` with the completed binding URI, that
 * servlet and the injected servlet manager, and calls `initialize` on a new thread. The generate
 * and complete phases only log.
 */
package org.ow2.frascati.binding.http;

import javax.servlet.Servlet;

import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.domainmodel.tuscany.HTTPBinding;
import org.eclipse.stp.sca.domainmodel.tuscany.TuscanyPackage;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.osoa.sca.annotations.Reference;
import org.ow2.frascati.assembly.factory.api.CompositeManager;
import org.ow2.frascati.assembly.factory.api.ProcessingContext;
import org.ow2.frascati.assembly.factory.api.ProcessorException;
import org.ow2.frascati.assembly.factory.processor.AbstractBindingProcessor;

/**
 * Processor for &lt;binding.http&gt;.
 */
public class FrascatiBindingHttpProcessor
	extends AbstractBindingProcessor< HTTPBinding >
{
    /** The servlet manager reference. */
    @Reference(name = "servlet-manager")
    private ServletManager servletManager;
    
    /** The composite manager reference. */
    @Reference(name = "composite-manager")
    private CompositeManager compositeManager;
    
	/*-------------------------------------------------------
	 *     ArtifactProcessorCompilation method
	 *-------------------------------------------------------*/
	
	@Override
	protected final void toStringBuffer(HTTPBinding httpBinding, StringBuffer sb)
	{
		// The binding tag is written first, so the base class output follows it in the same
		// buffer.
		sb.append("tuscany:binding.http");
		super.toStringBuffer(httpBinding,sb);
	}

	@Override
	protected final void doCheck(HTTPBinding httpBinding, ProcessingContext processingContext)
		throws ProcessorException
	{
	    // Check binding uri attribute.
		checkAttributeMustBeSet(httpBinding, "uri", httpBinding.getUri(), processingContext);
        
        // Check binding name attribute.
        checkAttributeNotSupported(httpBinding, "name", httpBinding.getName() != null, processingContext);
		
		// Check compatibility with the Servlet java interface.
        if (!hasBaseService(httpBinding)) {
        	// The error is recorded and checking goes on, but the else branch is skipped, so no
        	// interface lookup is attempted when there is no base service.
        	processingContext.error(
        			toString(httpBinding)+" <tuscany:binding.http> can only be child of <sca:service>");
        } else {
        	Class< ? > interfaceClass = getBaseServiceJavaInterface(httpBinding, processingContext);
        	// Passes when the interface is `Servlet` itself or any subtype of it, such as an
        	// interface extending `Servlet`; an interface like `Runnable` is reported as an error.
        	if (!Servlet.class.isAssignableFrom(interfaceClass)) {
        		processingContext.error(
        				toString(httpBinding)+" the service's interface '"+
        				interfaceClass.getCanonicalName()+
        				"' must be compatible with '"+Servlet.class.getCanonicalName()+"'");
        	}
        }
		
        // Check generic binding stuff
        checkBinding(httpBinding, processingContext);
    }

	@Override
	protected final void doGenerate(HTTPBinding httpBinding, ProcessingContext processingContext)
		throws ProcessorException
	{
	    // Nothing to generate.		
		logFine(httpBinding, "nothing to generate");
	}
	
	@Override
	protected final void doInstantiate(HTTPBinding httpBinding, ProcessingContext processingContext)
		throws ProcessorException
	{
		BaseService service = getBaseService(httpBinding);
		final Servlet servlet;
		try {
    	    final Component componentToBind = getFractalComponent(httpBinding, processingContext);
            // The Fractal interface is looked up by the SCA service name, and the cast depends on
            // the `Servlet` compatibility checked in `doCheck`.
            servlet = (Servlet)componentToBind.getFcInterface(service.getName());
        } catch (NoSuchInterfaceException nsie) {
            // A missing interface is reported through `severe`, and the return means no
            // `HttpBinding` is created and no thread is started.
            severe(new ProcessorException(httpBinding, "Internal Fractal error!", nsie));
            return;
        }

    	// Register the HTTP binding in a separate thread.
        final HttpBinding bindingHttp = new HttpBinding();
        bindingHttp.uri = completeBindingURI(httpBinding);
        bindingHttp.servlet = servlet;
        bindingHttp.servletManager = servletManager;
    	// `doInstantiate` returns without waiting, so "exporting done" can be logged before
    	// registration finishes. A failure in `initialize` is rethrown as a `RuntimeException` on
    	// that thread and is not reported to the processing context.
    	new Thread() {
    	    @Override
    	    public void run() {
                try {
                    bindingHttp.initialize();
                } catch (Exception exc) {
                    throw new RuntimeException(exc);
                }
            }
    	}.start();
		
		logFine(httpBinding, "exporting done");
	}

	@Override
	protected final void doComplete(HTTPBinding httpBinding, ProcessingContext processingContext)
		throws ProcessorException
	{
	    // Nothing to complete.
		logFine(httpBinding, "nothing to complete");
	}

	// ---------------------------------------------------------
    //     ArtifactProcessor[Listener] method
    // --------------------------------------------------------- 
	
	public final String getProcessorID()
	{
		// The processor ID is derived from the EMF literal for the HTTP binding, which ties this
		// processor to that model element type.
		return getID(TuscanyPackage.Literals.HTTP_BINDING);
	}

}
