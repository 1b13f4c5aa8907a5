package org.objectweb.util.explorer.swing.api;

import javax.swing.JTextField;

import org.osoa.sca.ServiceReference;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * ServiceReference wrapper of the StatusBar service
 */
public class StatusBarFcSR
	extends ServiceReferenceImpl<StatusBar> implements StatusBar
{
	/**
	 * Each call is forwarded to the current StatusBar service target.
	 */
	public StatusBarFcSR(Class<StatusBar> businessInterface, StatusBar service)
	{
		super(businessInterface, service);
	}

	public JTextField getStatusBar()
	{
		StatusBar impl = super.getService();
		ServiceReference<StatusBar> sr = this;
		// The text field is returned as the service gives it.
		JTextField ret = impl.getStatusBar();
		return ret;
	}
}
