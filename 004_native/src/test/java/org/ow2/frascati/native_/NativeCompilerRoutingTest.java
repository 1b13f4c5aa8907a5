/*
 * Tests NativeCompiler's intent interceptor, life-cycle interceptor and FcSR reference with the
 * Routing helper. It then checks how the life-cycle interceptor keeps lc's call counter: one more
 * while a method runs, restored when the method returns or throws, in state 0 and in state 2.
 */
package org.ow2.frascati.native_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import bralara.generated.SCALifeCycleControllerImpl;

import org.junit.Test;
import org.ow2.frascati.tinfi.Routing;

public class NativeCompilerRoutingTest {

    /**
     * Shared by the interceptor's context and the test, so the test can set fcState and read
     * fcInvocationCounter both inside and after each call.
     */
    private final SCALifeCycleControllerImpl lc = new SCALifeCycleControllerImpl();

    private NativeCompilerInterceptorSCALCb56bb98SCACCIntent lifeCycleInterceptor(NativeCompiler content) throws Exception {
        NativeCompilerInterceptorSCALCb56bb98SCACCIntent interceptor = new NativeCompilerInterceptorSCALCb56bb98SCACCIntent();
        interceptor.initFcController(Routing.lifeCycleContext(content, lc));
        return interceptor;
    }

    @Test
    public void interceptorsAndReferenceRouteEveryCall() throws Exception {
        Routing<NativeCompiler> routing = new Routing<>(NativeCompiler.class);
        NativeCompilerInterceptorSCAIntent intent = routing.wire(new NativeCompilerInterceptorSCAIntent());
        routing.check(intent, intent);
        NativeCompilerInterceptorSCALCb56bb98SCACCIntent lifeCycle = lifeCycleInterceptor(routing.delegate);
        routing.check(lifeCycle, lifeCycle);
        routing.check(new NativeCompilerFcSR(NativeCompiler.class, routing.delegate), null);
    }

    @Test
    public void lifeCycleInterceptorCountsEachCallWhileItRuns() throws Exception {
        final IOException failure = new IOException("cannot compile");
        NativeCompiler compiler = lifeCycleInterceptor(new NativeCompiler() {
            public void compile(File input, File output) throws IOException {
                throw failure;
            }

            public String packageName(File input) {
                return "calls " + lc.fcInvocationCounter;
            }

            public String interfaceName(File input) {
                return "calls " + lc.fcInvocationCounter;
            }
        });
        // Starting at 3 shows the count as 4 during a call and as 3 again after it.
        lc.fcInvocationCounter = 3;
        for (int state : new int[] {0, 2}) {
            lc.fcState = state;
            assertEquals("calls 4", compiler.packageName(new File("a.h")));
            assertEquals("calls 4", compiler.interfaceName(new File("a.h")));
            try {
                // compile throws the IOException itself, unwrapped, and the counter must still
                // return to 3, so the decrement also runs on the exception path.
                compiler.compile(new File("a.h"), new File("out"));
                fail("compile did not throw");
            } catch (IOException e) {
                assertSame(failure, e);
            }
            assertEquals(3, lc.fcInvocationCounter);
        }
    }
}
