/*
 * Runs three steps of the runtime on its own and prints each result. First it builds the composite
 * and lists its interfaces with their implementing classes. Next it puts FileNames behind
 * NativeCompiler's life-cycle interceptor with a printing intent handler, and asks for a header's
 * package and interface names. Then it wires ServletTable through a ServletManager interceptor and
 * FcSR into FrascatiBindingHttpProcessor, runs check, generate, instantiate and complete on a
 * binding, and prints what was registered. Last it checks a binding with no uri in a fresh context
 * and prints the errors.
 */
package example;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServlet;

import bralara.generated.SCALifeCycleControllerImpl;
import bralara.generated.scaCompositeFC636229ad;

import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.domainmodel.tuscany.HTTPBinding;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.assembly.factory.api.ProcessingContext;
import org.ow2.frascati.binding.http.FrascatiBindingHttpProcessor;
import org.ow2.frascati.binding.http.ServletManager;
import org.ow2.frascati.binding.http.ServletManagerFcSR;
import org.ow2.frascati.binding.http.ServletManagerInterceptorSCAIntent;
import org.ow2.frascati.native_.NativeCompiler;
import org.ow2.frascati.native_.NativeCompilerInterceptorSCALCb56bb98SCACCIntent;
import org.ow2.frascati.tinfi.ReferenceInjector;

/**
 * Does the runtime's part, and no more: builds the composite, calls a compiler through its
 * life-cycle interceptor with an intent handler bound, and runs the HTTP binding processor.
 */
public class Main {

    /** The servlet that the example's component serves. */
    public static class HelloServlet extends HttpServlet {
    }

    /** A servlet manager that keeps what is registered. */
    static class ServletTable implements ServletManager {
        /**
         * The latch counts the first registration, so main can wait for it before printing
         * servlets.
         */
        final Map<String, Servlet> servlets = new ConcurrentHashMap<String, Servlet>();
        final CountDownLatch registered = new CountDownLatch(1);

        public void registerServlet(String endpointURI, Servlet servlet) {
            servlets.put(endpointURI, servlet);
            registered.countDown();
        }

        public void unregisterServlet(String endpointURI) {
            servlets.remove(endpointURI);
        }
    }

    /** A compiler whose names come from the file's folder and base name. */
    static class FileNames implements NativeCompiler {
        public void compile(File input, File output) throws IOException {
            throw new IOException("the example compiles nothing");
        }

        public String packageName(File input) {
            // Turns the parent folder into a dotted name: org/example/greeter.h gives org.example.
            // The input needs a parent folder, since getParentFile is null for a bare name.
            return input.getParentFile().getPath().replace(File.separatorChar, '.');
        }

        public String interfaceName(File input) {
            // Drops only the last extension, then capitalises: greeter.h gives Greeter, and a.b.c
            // gives A.b.
            String base = input.getName().replaceFirst("\\.[^.]*$", "");
            return Character.toUpperCase(base.charAt(0)) + base.substring(1);
        }
    }

    public static void main(String[] args) throws Exception {
        scaCompositeFC636229ad factory = new scaCompositeFC636229ad();
        Component composite = factory.newFcInstance();
        System.out.println("Composite interfaces:");
        // The instance type comes from the factory, and each name in it is looked up on the
        // instance.
        for (InterfaceType type : ((ComponentType) factory.getFcInstanceType()).getFcInterfaceTypes()) {
            Object itf = composite.getFcInterface(type.getFcItfName());
            System.out.println("  " + type.getFcItfName() + (type.isFcClientItf() ? " (client): " : ": ")
                + itf.getClass().getSimpleName());
        }

        InitializationContext ic = new InitializationContext();
        ic.content = new FileNames();
        // initFcController below is given this context, so content and the life-cycle controller
        // must be in place first.
        ic.interfaces.put("lifecycle-controller", new SCALifeCycleControllerImpl());
        NativeCompilerInterceptorSCALCb56bb98SCACCIntent compiler = new NativeCompilerInterceptorSCALCb56bb98SCACCIntent();
        compiler.initFcController(ic);
        // The handler runs for each call, printing the method and its first argument; returning
        // proceed's result passes FileNames' answer back unchanged.
        compiler.addFcIntentHandler(ijp -> {
            System.out.println("  intent handler: " + ijp.getMethod().getName() + " " + ijp.getArguments()[0]);
            return ijp.proceed();
        });
        File header = new File("org/example/greeter.h");
        System.out.println("Native compiler:");
        System.out.println("  packageName = " + compiler.packageName(header));
        System.out.println("  interfaceName = " + compiler.interfaceName(header));

        ServletTable table = new ServletTable();
        ServletManagerInterceptorSCAIntent manager = new ServletManagerInterceptorSCAIntent();
        // The same wiring as in the HTTP processor test: initialise with an empty context, set the
        // delegate, then hand an FcSR over it to the processor's servlet-manager reference.
        manager.initFcController(new InitializationContext());
        manager.setFcItfDelegate(table);
        FrascatiBindingHttpProcessor processor = new FrascatiBindingHttpProcessor();
        ReferenceInjector.inject(processor, "servlet-manager", new ServletManagerFcSR(ServletManager.class, manager));

        final Object component = new Object();
        final Servlet servlet = new HelloServlet();
        BaseService service = new BaseService("servlet", Servlet.class.getName(), component);
        ProcessingContext context = new ProcessingContext(Main.class.getClassLoader());
        context.putComponent(component, name -> {
            if (name.equals("servlet")) {
                return servlet;
            }
            throw new NoSuchInterfaceException(name);
        });
        HTTPBinding binding = new HTTPBinding("/hello", null, service);
        // The four phases run in this order on one context, which gathers any errors they report.
        processor.check(binding, context);
        processor.generate(binding, context);
        processor.instantiate(binding, context);
        processor.complete(binding, context);
        // Waits up to ten seconds; the result is ignored, so after a timeout the table is printed
        // as it stands.
        table.registered.await(10, TimeUnit.SECONDS);
        System.out.println("HTTP binding: " + context.getErrors().size() + " problems; registered:");
        for (Map.Entry<String, Servlet> e : table.servlets.entrySet()) {
            System.out.println("  " + e.getKey() + " -> " + e.getValue().getClass().getSimpleName());
        }

        // A fresh context keeps the first binding's errors out of this list; only check runs here,
        // and it reports the missing uri.
        ProcessingContext noUri = new ProcessingContext(Main.class.getClassLoader());
        processor.check(new HTTPBinding(null, null, service), noUri);
        System.out.println("HTTP binding without a uri:");
        for (String error : noUri.getErrors()) {
            System.out.println("  " + error);
        }
    }
}
