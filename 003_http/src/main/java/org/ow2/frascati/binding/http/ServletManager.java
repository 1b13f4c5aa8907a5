package org.ow2.frascati.binding.http;

import javax.servlet.Servlet;

/**
 * Serves servlets under their endpoint URIs.
 */
public interface ServletManager {

    void registerServlet(String endpointURI, Servlet servlet);

    void unregisterServlet(String endpointURI);
}
