/*
 * Builds Fractal component instances for an SCA composite whose public type offers three optional,
 * single client interfaces: composite-manager, classloader-manager and binding-factory.
 * getFcInstanceType reports that public type. newFcInstance takes an initialization context from
 * the superclass and widens its type with control interfaces. For each client interface it then
 * wires an intent interceptor to an external interface and to an internal counterpart, and hands
 * the finished context to initFcController. The no-argument newFcInstance gets its content from
 * newFcContent, which yields null, so instances carry no content object.
 */
package bralara.generated;

/**
 * The three client interface entries appear in getFcInstanceType, in ic.type and in the
 * per-interface blocks of newFcInstance, so renaming or adding one means changing all three
 * places.
 */
public class scaCompositeFC636229ad extends scaComposite implements org.objectweb.fractal.bralara.runtime.Factory {

    @Override
    public org.objectweb.fractal.api.Type getFcInstanceType() {
        try {
            // Each BasicInterfaceType takes a name, a Java signature, then client, optional and
            // collection flags, so true, true, false marks each entry as an optional single client
            // interface.
            return new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]{
                new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-manager", "org.ow2.frascati.assembly.factory.api.CompositeManager", true, true, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("classloader-manager", "org.ow2.frascati.assembly.factory.api.ClassLoaderManager", true, true, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory", "org.objectweb.fractal.bf.BindingFactory", true, true, false),
            }); 
        } catch(final org.objectweb.fractal.api.factory.InstantiationException ie) {
             // The type constructor throws the checked InstantiationException, which this method
             // cannot declare, so it is rethrown wrapped in the runtime exception type.
             throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }
    
    @Override
    public Object getFcControllerDesc() {
        return "scaComposite";
    }

    @Override
    public Object getFcContentDesc() {
        // Null, in line with newFcContent creating no content object.
        return null;
    }
    
    @Override
    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
        // Null here, so the no-argument newFcInstance passes null on to the one-argument form.
        return null;
    }

    @Override
    public org.objectweb.fractal.api.Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {

        Object content = newFcContent();
        return newFcInstance(content);
    }

    @Override
    public org.objectweb.fractal.api.Component newFcInstance(final Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException {
        // The superclass builds the context; its interfaces map is read below for the "component"
        // entry.
        final org.objectweb.fractal.julia.InitializationContext ic = 
            newFcInitializationContext(content);
        // Cleared even when a non-null content was passed in, so both newFcInstance forms end with
        // no content.
        ic.content = null;
        // Read before ic.type is replaced. This one component reference is given to every
        // interface object built below and is what the method returns.
        final org.objectweb.fractal.api.Component proxyForCompCtrl = 
            (org.objectweb.fractal.api.Component) ic.interfaces.get("component");
        // Replaces the type with nine server control interfaces (false, false, false), followed by
        // the same three optional client interfaces that getFcInstanceType reports.
        ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]{ 
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), 
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-component-controller", "org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.control.intent.SCABasicIntentController", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.control.property.SCAPropertyController", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-manager", "org.ow2.frascati.assembly.factory.api.CompositeManager", true, true, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("classloader-manager", "org.ow2.frascati.assembly.factory.api.ClassLoaderManager", true, true, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory", "org.objectweb.fractal.bf.BindingFactory", true, true, false),
        });
        
        // make interceptor
        Object intercept = new org.ow2.frascati.assembly.factory.api.CompositeManagerInterceptorSCAIntent();
        // Added to the controllers list so this interceptor is part of the context later passed to
        // initFcController.
        ic.controllers.add(intercept);
        
        // make interface
        Object proxy = new org.ow2.frascati.assembly.factory.api.CompositeManagerFcOutItf(
            proxyForCompCtrl,
            "composite-manager", 
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
                "composite-manager", 
                "org.ow2.frascati.assembly.factory.api.CompositeManager", 
                true,
                true,
                false),
            false,
            intercept);
        // The external client interface is registered under its name, and the interceptor is then
        // pointed back at it, so the two refer to each other.
        ic.interfaces.put("composite-manager", proxy);
        ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).
            setFcItf((org.objectweb.fractal.api.Interface)proxy);
            
        // make internal interface intermediary interface
        Object itf = new org.ow2.frascati.assembly.factory.api.CompositeManagerFcInItf(
            proxyForCompCtrl,
            "composite-manager", 
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
                "composite-manager", 
                "org.ow2.frascati.assembly.factory.api.CompositeManager", 
                false,
                true,
                false),
            true,
            intercept);
        // Internal counterpart with the same name and signature but typed as a server (false),
        // given true where the external one got false, and sharing its interceptor.
        ic.internalInterfaces.put("composite-manager", itf);
        
        // make interceptor
        intercept = new org.ow2.frascati.assembly.factory.api.ClassLoaderManagerInterceptorSCAIntent();
        // Same three steps as composite-manager: interceptor, external client interface, then
        // internal server counterpart.
        ic.controllers.add(intercept);
        
        // make interface
        proxy = new org.ow2.frascati.assembly.factory.api.ClassLoaderManagerFcOutItf(
            proxyForCompCtrl,
            "classloader-manager", 
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
                "classloader-manager", 
                "org.ow2.frascati.assembly.factory.api.ClassLoaderManager", 
                true,
                true,
                false),
            false,
            intercept);
        ic.interfaces.put("classloader-manager", proxy);
        ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).
            setFcItf((org.objectweb.fractal.api.Interface)proxy);
            
        // make internal interface intermediary interface
        itf = new org.ow2.frascati.assembly.factory.api.ClassLoaderManagerFcInItf(
            proxyForCompCtrl,
            "classloader-manager", 
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
                "classloader-manager", 
                "org.ow2.frascati.assembly.factory.api.ClassLoaderManager", 
                false,
                true,
                false),
            true,
            intercept);
        ic.internalInterfaces.put("classloader-manager", itf);
        
        // make interceptor
        intercept = new org.objectweb.fractal.bf.BindingFactoryInterceptorSCAIntent();
        // The intercept, proxy and itf variables are reused, so each block must finish its
        // setFcItf call before they are reassigned.
        ic.controllers.add(intercept);
        
        // make interface
        proxy = new org.objectweb.fractal.bf.BindingFactoryFcOutItf(
            proxyForCompCtrl,
            "binding-factory", 
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
                "binding-factory", 
                "org.objectweb.fractal.bf.BindingFactory", 
                true,
                true,
                false),
            false,
            intercept);
        ic.interfaces.put("binding-factory", proxy);
        ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).
            setFcItf((org.objectweb.fractal.api.Interface)proxy);
            
        // make internal interface intermediary interface
        itf = new org.objectweb.fractal.bf.BindingFactoryFcInItf(
            proxyForCompCtrl,
            "binding-factory", 
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
                "binding-factory", 
                "org.objectweb.fractal.bf.BindingFactory", 
                false,
                true,
                false),
            true,
            intercept);
        ic.internalInterfaces.put("binding-factory", itf);
        // Called only after all three interceptors and both interface maps are filled, so the
        // context it receives is complete.
        initFcController(ic);
        // Returns the component interface taken from the context, not a newly made object.
        return proxyForCompCtrl;
    }

}
