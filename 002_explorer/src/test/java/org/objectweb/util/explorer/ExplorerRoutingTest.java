/*
 * Runs the same routing check for five explorer interfaces: Tree, ParserConfiguration, Explorer,
 * StatusBar and ViewPanel. Each test wires the interface's intent interceptor through a Routing
 * and checks it, then checks an FcSR reference built over that Routing's delegate. The last test
 * binds an intent handler that returns null and checks what the interceptors then return from
 * methods with primitive results.
 */
package org.objectweb.util.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.objectweb.util.explorer.api.Tree;
import org.objectweb.util.explorer.api.TreeFcSR;
import org.objectweb.util.explorer.api.TreeInterceptorSCAIntent;
import org.objectweb.util.explorer.parser.api.ParserConfiguration;
import org.objectweb.util.explorer.parser.api.ParserConfigurationFcSR;
import org.objectweb.util.explorer.parser.api.ParserConfigurationInterceptorSCAIntent;
import org.objectweb.util.explorer.swing.api.Explorer;
import org.objectweb.util.explorer.swing.api.ExplorerFcSR;
import org.objectweb.util.explorer.swing.api.ExplorerInterceptorSCAIntent;
import org.objectweb.util.explorer.swing.api.StatusBar;
import org.objectweb.util.explorer.swing.api.StatusBarFcSR;
import org.objectweb.util.explorer.swing.api.StatusBarInterceptorSCAIntent;
import org.objectweb.util.explorer.swing.api.ViewPanel;
import org.objectweb.util.explorer.swing.api.ViewPanelFcSR;
import org.objectweb.util.explorer.swing.api.ViewPanelInterceptorSCAIntent;
import org.ow2.frascati.tinfi.Routing;

public class ExplorerRoutingTest {

    @Test
    public void treeRoutesEveryCall() throws Exception {
        // The five routing tests differ only in their three types, so covering another interface
        // means copying one test and swapping them.
        Routing<Tree> routing = new Routing<>(Tree.class);
        TreeInterceptorSCAIntent interceptor = routing.wire(new TreeInterceptorSCAIntent());
        routing.check(interceptor, interceptor);
        // The interceptor is passed as both arguments of check, but the reference is passed with
        // null as the second; the reference is built over routing.delegate rather than wired.
        routing.check(new TreeFcSR(Tree.class, routing.delegate), null);
    }

    @Test
    public void parserConfigurationRoutesEveryCall() throws Exception {
        Routing<ParserConfiguration> routing = new Routing<>(ParserConfiguration.class);
        ParserConfigurationInterceptorSCAIntent interceptor = routing.wire(new ParserConfigurationInterceptorSCAIntent());
        routing.check(interceptor, interceptor);
        routing.check(new ParserConfigurationFcSR(ParserConfiguration.class, routing.delegate), null);
    }

    @Test
    public void explorerRoutesEveryCall() throws Exception {
        Routing<Explorer> routing = new Routing<>(Explorer.class);
        ExplorerInterceptorSCAIntent interceptor = routing.wire(new ExplorerInterceptorSCAIntent());
        routing.check(interceptor, interceptor);
        routing.check(new ExplorerFcSR(Explorer.class, routing.delegate), null);
    }

    @Test
    public void statusBarRoutesEveryCall() throws Exception {
        Routing<StatusBar> routing = new Routing<>(StatusBar.class);
        StatusBarInterceptorSCAIntent interceptor = routing.wire(new StatusBarInterceptorSCAIntent());
        routing.check(interceptor, interceptor);
        routing.check(new StatusBarFcSR(StatusBar.class, routing.delegate), null);
    }

    @Test
    public void viewPanelRoutesEveryCall() throws Exception {
        Routing<ViewPanel> routing = new Routing<>(ViewPanel.class);
        ViewPanelInterceptorSCAIntent interceptor = routing.wire(new ViewPanelInterceptorSCAIntent());
        routing.check(interceptor, interceptor);
        routing.check(new ViewPanelFcSR(ViewPanel.class, routing.delegate), null);
    }

    @Test
    public void aNullFromTheHandlersReadsAsZeroOrFalse() throws Exception {
        // Only the wired interceptor is kept; its Routing is never checked.
        TreeInterceptorSCAIntent tree = new Routing<>(Tree.class).wire(new TreeInterceptorSCAIntent());
        // The handler returns null without proceeding, so the interceptor must turn null into the
        // primitive default rather than fail on unboxing: 0 for getInitialContextSize.
        tree.addFcIntentHandler(ijp -> null);
        assertEquals(0, tree.getInitialContextSize());
        ExplorerInterceptorSCAIntent explorer = new Routing<>(Explorer.class).wire(new ExplorerInterceptorSCAIntent());
        explorer.addFcIntentHandler(ijp -> null);
        // The same rule holds for boolean results: each of the three Explorer flags reads false.
        assertFalse(explorer.isPopupEnabled());
        assertFalse(explorer.isMultipleRoles());
        assertFalse(explorer.isDragAndDropEnabled());
    }
}
