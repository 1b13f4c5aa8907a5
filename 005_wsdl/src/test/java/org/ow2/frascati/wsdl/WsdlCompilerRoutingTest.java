/*
 * Runs the same checks as for NativeCompiler, on WsdlCompiler, except that the life-cycle
 * interceptor's context holds lc behind a WsdlCompilerInterceptorSCAIntent instead of lc itself.
 * The content records the count it sees during a call. lc starts at 0, so each call must see 1 and
 * leave 0.
 */
package org.ow2.frascati.wsdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;

import bralara.generated.SCALifeCycleControllerImpl;

import org.junit.Test;
import org.ow2.frascati.assembly.factory.api.ProcessingContext;
import org.ow2.frascati.tinfi.Routing;

public class WsdlCompilerRoutingTest {

    private final SCALifeCycleControllerImpl lc = new SCALifeCycleControllerImpl();

    /** The host may put an interceptor in front of the life-cycle controller. */
    private WsdlCompilerInterceptorSCALCb56bb98SCACCIntent lifeCycleInterceptor(WsdlCompiler content) throws Exception {
        WsdlCompilerInterceptorSCAIntent lcInterceptor = new WsdlCompilerInterceptorSCAIntent();
        // Only the delegate is set here, never initFcController; the asserts on lc's counter
        // require the life-cycle interceptor to reach lc through this delegate.
        lcInterceptor.setFcItfDelegate(lc);
        WsdlCompilerInterceptorSCALCb56bb98SCACCIntent interceptor = new WsdlCompilerInterceptorSCALCb56bb98SCACCIntent();
        interceptor.initFcController(Routing.lifeCycleContext(content, lcInterceptor));
        return interceptor;
    }

    @Test
    public void interceptorsAndReferenceRouteEveryCall() throws Exception {
        Routing<WsdlCompiler> routing = new Routing<>(WsdlCompiler.class);
        WsdlCompilerInterceptorSCAIntent intent = routing.wire(new WsdlCompilerInterceptorSCAIntent());
        routing.check(intent, intent);
        WsdlCompilerInterceptorSCALCb56bb98SCACCIntent lifeCycle = lifeCycleInterceptor(routing.delegate);
        routing.check(lifeCycle, lifeCycle);
        routing.check(new WsdlCompilerFcSR(WsdlCompiler.class, routing.delegate), null);
    }

    @Test
    public void lifeCycleInterceptorCountsEachCallWhileItRuns() throws Exception {
        final WSDLException failure = new WSDLException(WSDLException.OTHER_ERROR, "cannot read");
        // A one-element array lets the anonymous compiler record, during the call, the counter
        // value the test checks afterwards.
        final int[] counted = new int[1];
        WsdlCompiler compiler = lifeCycleInterceptor(new WsdlCompiler() {
            public Definition readWSDL(String wsdlFileURL) throws WSDLException {
                counted[0] = lc.fcInvocationCounter;
                throw failure;
            }

            public void compileWSDL(String wsdlFileURL, ProcessingContext processingContext) {
                counted[0] = lc.fcInvocationCounter;
            }
        });
        for (int state : new int[] {0, 2}) {
            lc.fcState = state;
            // -1 marks "not called", so reading 1 proves the method ran with exactly one call
            // counted.
            counted[0] = -1;
            compiler.compileWSDL("a.wsdl", null);
            assertEquals(1, counted[0]);
            counted[0] = -1;
            try {
                compiler.readWSDL("a.wsdl");
                fail("readWSDL did not throw");
            } catch (WSDLException e) {
                assertSame(failure, e);
            }
            assertEquals(1, counted[0]);
            // The count is back to 0 both after the normal call and after readWSDL throws.
            assertEquals(0, lc.fcInvocationCounter);
        }
    }
}
