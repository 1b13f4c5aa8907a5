package org.ow2.frascati.binding.http;

import javax.servlet.Servlet;

/**
 * An HTTP binding: the servlet to serve, under its URI, with the servlet manager.
 */
public class HttpBinding {

    String uri;

    Servlet servlet;

    ServletManager servletManager;

    /** Registers the servlet under the URI with the servlet manager. */
    public void initialize() {
        // The fields are not set here. servletManager must be set before this runs, or the call
        // throws NullPointerException.
        servletManager.registerServlet(uri, servlet);
    }
}
