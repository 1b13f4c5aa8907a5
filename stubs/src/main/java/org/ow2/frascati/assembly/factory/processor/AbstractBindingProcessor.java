// Stand-in for the component runtime that hosts this code (it is not to be had here): the base
// of binding processors. The host calls check, generate, instantiate and complete on each
// binding of the model, which run the processor's do* methods.
package org.ow2.frascati.assembly.factory.processor;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.Binding;
import org.objectweb.fractal.api.Component;
import org.ow2.frascati.assembly.factory.api.ProcessingContext;
import org.ow2.frascati.assembly.factory.api.ProcessorException;

/**
 * Base of binding processors whose public check, generate, instantiate and complete steps each
 * pass straight to the subclass's matching do* method. The attribute checks record messages in the
 * processing context instead of throwing, so a check goes on past a missing or unsupported
 * attribute. getBaseService casts the parent without testing it, so hasBaseService should come
 * first. getBaseServiceJavaInterface loads the interface through the context's class loader
 * without initialising it, and turns a missing class into a ProcessorException.
 */
public abstract class AbstractBindingProcessor<B extends Binding> {

    private final Logger log = Logger.getLogger(getClass().getName());

    public void check(B binding, ProcessingContext processingContext) throws ProcessorException {
        doCheck(binding, processingContext);
    }

    public void generate(B binding, ProcessingContext processingContext)
            throws ProcessorException {
        doGenerate(binding, processingContext);
    }

    public void instantiate(B binding, ProcessingContext processingContext)
            throws ProcessorException {
        doInstantiate(binding, processingContext);
    }

    public void complete(B binding, ProcessingContext processingContext)
            throws ProcessorException {
        doComplete(binding, processingContext);
    }

    protected abstract void doCheck(B binding, ProcessingContext processingContext)
            throws ProcessorException;

    protected abstract void doGenerate(B binding, ProcessingContext processingContext)
            throws ProcessorException;

    protected abstract void doInstantiate(B binding, ProcessingContext processingContext)
            throws ProcessorException;

    protected abstract void doComplete(B binding, ProcessingContext processingContext)
            throws ProcessorException;

    public abstract String getProcessorID();

    protected String getID(Class<?> type) {
        return type.getName();
    }

    protected void toStringBuffer(B binding, StringBuffer sb) {
        if (binding.getUri() != null) {
            sb.append(" uri='").append(binding.getUri()).append('\'');
        }
    }

    protected String toString(B binding) {
        StringBuffer sb = new StringBuffer("<");
        toStringBuffer(binding, sb);
        return sb.append('>').toString();
    }

    protected void checkAttributeMustBeSet(B binding, String attribute, Object value,
            ProcessingContext processingContext) {
        if (value == null) {
            processingContext.error(toString(binding) + " the attribute '" + attribute
                    + "' must be set");
        }
    }

    protected void checkAttributeNotSupported(B binding, String attribute, boolean isSet,
            ProcessingContext processingContext) {
        if (isSet) {
            processingContext.error(toString(binding) + " the attribute '" + attribute
                    + "' is not supported");
        }
    }

    /** The stand-in has no rule common to all bindings. */
    protected void checkBinding(B binding, ProcessingContext processingContext) {
    }

    protected boolean hasBaseService(B binding) {
        return binding.getParent() instanceof BaseService;
    }

    protected BaseService getBaseService(B binding) {
        return (BaseService) binding.getParent();
    }

    protected Class<?> getBaseServiceJavaInterface(B binding, ProcessingContext processingContext)
            throws ProcessorException {
        String interfaceName = getBaseService(binding).getInterfaceName();
        try {
            return Class.forName(interfaceName, false, processingContext.getClassLoader());
        } catch (ClassNotFoundException cnfe) {
            throw new ProcessorException(binding, "Java interface '" + interfaceName
                    + "' not found", cnfe);
        }
    }

    protected Component getFractalComponent(B binding, ProcessingContext processingContext) {
        return processingContext.getComponent(getBaseService(binding).getParent());
    }

    protected String completeBindingURI(B binding) {
        return binding.getUri();
    }

    protected void logFine(B binding, String message) {
        log.fine(toString(binding) + " " + message);
    }

    protected void severe(ProcessorException pe) {
        log.log(Level.SEVERE, pe.getMessage(), pe);
    }
}
