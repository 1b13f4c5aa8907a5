/*
 * Wires ServletManager's intent interceptor through Routing and checks it with itself as both
 * arguments, then checks a ServletManagerFcSR built over the same Routing's delegate, with null as
 * the second argument.
 */
package org.ow2.frascati.binding.http;

import org.junit.Test;
import org.ow2.frascati.tinfi.Routing;

public class ServletManagerRoutingTest {

    @Test
    public void interceptorAndReferenceRouteEveryCall() throws Exception {
        Routing<ServletManager> routing = new Routing<>(ServletManager.class);
        ServletManagerInterceptorSCAIntent interceptor = routing.wire(new ServletManagerInterceptorSCAIntent());
        routing.check(interceptor, interceptor);
        routing.check(new ServletManagerFcSR(ServletManager.class, routing.delegate), null);
    }
}
