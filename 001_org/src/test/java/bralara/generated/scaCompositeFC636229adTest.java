/*
 * Tests the scaCompositeFC636229ad factory. A new instance must expose each of three named
 * interfaces as an external client interface owned by that instance, and must refuse an unknown
 * name. The factory's instance type must list the same three names in the same order. Each
 * interface is expected to be implemented by a TinfiComponentInterceptor that points back to it
 * and whose intentHandlersMap field has been set.
 */
package bralara.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.FcItf;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

public class scaCompositeFC636229adTest {

    /**
     * Order matters: the third test compares these names index by index with the instance type.
     */
    private static final String[] NAMES = {"composite-manager", "classloader-manager", "binding-factory"};

    @Test
    public void newFcInstanceBuildsTheThreeInterfaces() throws Exception {
        Component composite = new scaCompositeFC636229ad().newFcInstance();
        // getDeclaredField fails with NoSuchFieldException if the field is renamed; setAccessible
        // lets get read it even if it is not public.
        Field handlers = TinfiComponentInterceptor.class.getDeclaredField("intentHandlersMap");
        handlers.setAccessible(true);
        for (String name : NAMES) {
            Interface itf = (Interface) composite.getFcInterface(name);
            assertEquals(name, itf.getFcItfName());
            assertSame(composite, itf.getFcItfOwner());
            assertFalse(itf.isFcInternalItf());
            assertTrue(((InterfaceType) itf.getFcItfType()).isFcClientItf());
            // A ClassCastException here fails the test if the interface is not an FcItf or its
            // implementation is not the interceptor.
            TinfiComponentInterceptor<?> interceptor = (TinfiComponentInterceptor<?>) ((FcItf) itf).getFcItfImpl();
            assertSame(itf, interceptor.getFcItf());
            assertNotNull(name + " interceptor initialised", handlers.get(interceptor));
        }
    }

    @Test(expected = NoSuchInterfaceException.class)
    public void unknownInterfaceIsRefused() throws Exception {
        new scaCompositeFC636229ad().newFcInstance().getFcInterface("no-such-interface");
    }

    @Test
    public void instanceTypeListsTheClientInterfaces() {
        InterfaceType[] types = ((ComponentType) new scaCompositeFC636229ad().getFcInstanceType()).getFcInterfaceTypes();
        assertEquals(NAMES.length, types.length);
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(NAMES[i], types[i].getFcItfName());
            assertTrue(types[i].isFcClientItf());
        }
    }
}
