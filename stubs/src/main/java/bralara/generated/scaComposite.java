// Stand-in for the component runtime that hosts this code (it is not to be had here): the "scaComposite" membrane. It makes
// the initialisation context with its "component" interface and initialises the controllers.
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

public class scaComposite {

    public InitializationContext newFcInitializationContext(Object content) {
        final InitializationContext ic = new InitializationContext();
        ic.content = content;
        ic.interfaces.put("component", new Component() {
            public Object getFcInterface(String interfaceName) throws NoSuchInterfaceException {
                Object itf = ic.interfaces.get(interfaceName);
                if (itf == null) {
                    throw new NoSuchInterfaceException(interfaceName);
                }
                return itf;
            }
        });
        return ic;
    }

    public void initFcController(InitializationContext ic) throws InstantiationException {
        for (Object controller : ic.controllers) {
            ((Interceptor) controller).initFcController(ic);
        }
    }
}
