/*
 * Tests the InvocableScriptEngine interceptor and FcSR reference with the shared Routing helper,
 * then a clone of the interceptor, then how the interceptor passes on what an intent handler
 * throws.
 */
package org.objectweb.fractal.fscript.jsr223;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;

import javax.script.ScriptException;

import org.junit.Test;
import org.ow2.frascati.tinfi.Routing;
import org.ow2.frascati.tinfi.TinfiRuntimeException;

public class InvocableScriptEngineRoutingTest {

    @Test
    public void interceptorAndReferenceRouteEveryCall() throws Exception {
        Routing<InvocableScriptEngine> routing = new Routing<>(InvocableScriptEngine.class);
        InvocableScriptEngineInterceptorSCAIntent interceptor = routing.wire(new InvocableScriptEngineInterceptorSCAIntent());
        routing.check(interceptor, interceptor);
        // The reference gets routing.delegate directly instead of being wired, and null stands as
        // the second argument where the interceptor passed itself.
        routing.check(new InvocableScriptEngineFcSR(InvocableScriptEngine.class, routing.delegate), null);
    }

    @Test
    public void cloneRoutesToTheSameDelegate() throws Exception {
        Routing<InvocableScriptEngine> routing = new Routing<>(InvocableScriptEngine.class);
        InvocableScriptEngineInterceptorSCAIntent clone = (InvocableScriptEngineInterceptorSCAIntent)
            routing.wire(new InvocableScriptEngineInterceptorSCAIntent()).clone();
        // The clone must keep the very delegate it was wired to, not a copy or null.
        assertSame(routing.delegate, clone.getFcItfDelegate());
        routing.check(clone, clone);
    }

    @Test
    public void exceptionsFromAHandler() throws Exception {
        Routing<InvocableScriptEngine> routing = new Routing<>(InvocableScriptEngine.class);
        InvocableScriptEngineInterceptorSCAIntent interceptor = routing.wire(new InvocableScriptEngineInterceptorSCAIntent());
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // throw whatever thrown[0] holds at call time.
        final Throwable[] thrown = new Throwable[1];
        interceptor.addFcIntentHandler(ijp -> { throw thrown[0]; });

        thrown[0] = new ScriptException("declared");
        assertSame(thrown[0], failure(interceptor));
        thrown[0] = new IllegalStateException("unchecked");
        assertSame(thrown[0], failure(interceptor));
        // ScriptException is declared by eval and IllegalStateException is unchecked, so both come
        // out as the same object; IOException is neither, so it must arrive wrapped once in
        // TinfiRuntimeException.
        thrown[0] = new IOException("undeclared");
        Throwable wrapped = failure(interceptor);
        assertEquals(TinfiRuntimeException.class, wrapped.getClass());
        assertSame(thrown[0], wrapped.getCause());
    }

    private static Throwable failure(InvocableScriptEngine engine) {
        try {
            engine.eval("script");
        } catch (Throwable t) {
            return t;
        }
        // fail throws AssertionError, so the return below only satisfies the compiler.
        fail("eval did not throw");
        return null;
    }
}
