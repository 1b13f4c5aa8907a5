/*
 * Exposes a StatusBar as a service reference, fetching the target from the base on every call and
 * returning its text field unchanged.
 */
package org.objectweb.util.explorer.swing.api;

import javax.swing.JTextField;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * ServiceReference wrapper of the StatusBar service
 */
public class StatusBarFcSR
	extends ServiceReferenceImpl<StatusBar> implements StatusBar
{
	public StatusBarFcSR(Class<StatusBar> businessInterface, StatusBar service)
	{
		super(businessInterface, service);
	}

	public JTextField getStatusBar()
	{
		StatusBar impl = super.getService();
		return impl.getStatusBar();
	}
}
