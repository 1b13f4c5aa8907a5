/*
 * Tests the check and instantiate steps of FrascatiBindingHttpProcessor on HTTPBinding. check
 * records its findings in the ProcessingContext, and the tests read them back through getErrors.
 * instantiate looks up the "servlet" interface of the service's component through the lookup given
 * to putComponent. It registers that servlet under the binding's uri with a ServletManager,
 * reached through an intent interceptor and an FcSR injected as the processor's "servlet-manager"
 * reference. A failed lookup must instead be logged once as SEVERE.
 */
package org.ow2.frascati.binding.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.GenericServlet;
import javax.servlet.Servlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.domainmodel.tuscany.HTTPBinding;
import org.junit.Test;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.assembly.factory.api.ProcessingContext;
import org.ow2.frascati.tinfi.ReferenceInjector;

public class FrascatiBindingHttpProcessorTest {

    /**
     * The component serves only as an identity: service names it as its component, and
     * putComponent maps it to the lookup that instantiate uses.
     */
    private final Object component = new Object();
    private final BaseService service = new BaseService("servlet", Servlet.class.getName(), component);
    private final ProcessingContext context = new ProcessingContext(getClass().getClassLoader());
    private final FrascatiBindingHttpProcessor processor = new FrascatiBindingHttpProcessor();
    /**
     * The injected manager fills both of these; the latch lets a test wait for the single
     * registration instead of reading the map as soon as instantiate returns.
     */
    private final Map<String, Servlet> registered = new ConcurrentHashMap<>();
    private final CountDownLatch registration = new CountDownLatch(1);

    /**
     * Returns the context's own error list, which keeps growing across calls, so callers clear it
     * between checks.
     */
    private List<String> check(HTTPBinding binding) throws Exception {
        processor.check(binding, context);
        return context.getErrors();
    }

    @Test
    public void aGoodBindingPassesTheCheck() throws Exception {
        assertEquals(List.of(), check(new HTTPBinding("/hello", null, service)));
    }

    @Test
    public void checkReportsEachError() throws Exception {
        // Each binding breaks one rule: no uri, a name, a parent that is not a service, or a
        // service whose interface is Runnable. The first error must name the rule broken.
        assertTrue(check(new HTTPBinding(null, null, service)).get(0).contains("'uri' must be set"));
        context.getErrors().clear();
        assertTrue(check(new HTTPBinding("/hello", "named", service)).get(0).contains("'name' is not supported"));
        context.getErrors().clear();
        assertTrue(check(new HTTPBinding("/hello", null, component)).get(0).contains("can only be child of <sca:service>"));
        context.getErrors().clear();
        BaseService runnable = new BaseService("servlet", Runnable.class.getName(), component);
        assertTrue(check(new HTTPBinding("/hello", null, runnable)).get(0).contains("must be compatible with 'javax.servlet.Servlet'"));
        assertEquals(1, context.getErrors().size());
    }

    private void injectServletManager() throws Exception {
        ServletManager manager = new ServletManager() {
            public void registerServlet(String endpointURI, Servlet servlet) {
                registered.put(endpointURI, servlet);
                registration.countDown();
            }

            public void unregisterServlet(String endpointURI) {
                registered.remove(endpointURI);
            }
        };
        // The interceptor is initialised with an empty context before its delegate is set, then
        // wrapped in an FcSR, so the processor reaches the anonymous manager through both layers.
        ServletManagerInterceptorSCAIntent interceptor = new ServletManagerInterceptorSCAIntent();
        interceptor.initFcController(new InitializationContext());
        interceptor.setFcItfDelegate(manager);
        ReferenceInjector.inject(processor, "servlet-manager", new ServletManagerFcSR(ServletManager.class, interceptor));
    }

    @Test
    public void instantiateRegistersTheComponentServlet() throws Exception {
        injectServletManager();
        Servlet servlet = new GenericServlet() {
            public void service(ServletRequest request, ServletResponse response) {
            }
        };
        context.putComponent(component, name -> {
            if (name.equals("servlet")) {
                return servlet;
            }
            throw new NoSuchInterfaceException(name);
        });
        processor.instantiate(new HTTPBinding("/hello", null, service), context);
        // await returns false after ten seconds without a registration, which fails the assertion.
        assertTrue(registration.await(10, TimeUnit.SECONDS));
        // The map must hold exactly one entry: the binding's uri mapped to the servlet that the
        // lookup returned.
        assertEquals(Map.of("/hello", servlet), registered);
    }

    @Test
    public void aMissingServletInterfaceIsSevere() throws Exception {
        injectServletManager();
        List<LogRecord> records = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger logger = Logger.getLogger(FrascatiBindingHttpProcessor.class.getName());
        logger.addHandler(handler);
        // Keeps the records off parent handlers such as the console; the finally block restores
        // both settings for later tests.
        logger.setUseParentHandlers(false);
        try {
            // Every lookup fails, so the "servlet" interface cannot be found.
            context.putComponent(component, name -> {
                throw new NoSuchInterfaceException(name);
            });
            processor.instantiate(new HTTPBinding("/hello", null, service), context);
        } finally {
            logger.removeHandler(handler);
            logger.setUseParentHandlers(true);
        }
        assertEquals(1, records.size());
        assertSame(Level.SEVERE, records.get(0).getLevel());
        // The logged exception wraps the NoSuchInterfaceException one level down, and no servlet
        // reaches the manager.
        assertEquals(NoSuchInterfaceException.class, records.get(0).getThrown().getCause().getClass());
        assertTrue(registered.isEmpty());
    }
}
