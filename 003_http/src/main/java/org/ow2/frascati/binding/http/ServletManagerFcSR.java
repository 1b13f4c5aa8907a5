/*
 * Service reference that also implements `ServletManager`: each method fetches the current target
 * with `getService` and forwards its arguments unchanged, so callers holding the reference reach
 * whatever service it currently wraps.
 */
package org.ow2.frascati.binding.http;

import javax.servlet.Servlet;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * FrascatiServiceReference of the Servlet Manager.
 */
public class ServletManagerFcSR
	extends ServiceReferenceImpl< ServletManager >
	implements ServletManager
{
    /**
     * FrascatiServiceReference of the Servlet Manager.
     */
    public ServletManagerFcSR(Class< ServletManager > businessInterface, ServletManager service) {
        super(businessInterface, service);
    }
    
   	public void registerServlet(String endpointURI, Servlet servlet) {
		ServletManager impl = getService();
		impl.registerServlet(endpointURI, servlet);
	}

	public void unregisterServlet(String endpointURI) {
		ServletManager impl = getService();
		impl.unregisterServlet(endpointURI);
	}
}
