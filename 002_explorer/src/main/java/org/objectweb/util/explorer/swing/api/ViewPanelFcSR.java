package org.objectweb.util.explorer.swing.api;

import javax.swing.JPanel;

import org.osoa.sca.ServiceReference;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * ServiceReference wrapper of the ViewPanel service
 */
public class ViewPanelFcSR
	extends ServiceReferenceImpl<ViewPanel> implements ViewPanel
{
	/**
	 * Each call is forwarded to the current ViewPanel service target.
	 */
	public ViewPanelFcSR(Class<ViewPanel> businessInterface, ViewPanel service)
	{
		super(businessInterface, service);
	}

	public JPanel getViewPanel()
	{
		ViewPanel impl = super.getService();
		ServiceReference<ViewPanel> sr = this;
		// The panel is returned as the service gives it.
		JPanel ret = impl.getViewPanel();
		return ret;
	}
}
