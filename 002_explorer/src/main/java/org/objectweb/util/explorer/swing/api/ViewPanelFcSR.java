/*
 * Exposes a ViewPanel as a service reference, fetching the target from the base on every call and
 * returning its panel unchanged.
 */
package org.objectweb.util.explorer.swing.api;

import javax.swing.JPanel;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * ServiceReference wrapper of the ViewPanel service
 */
public class ViewPanelFcSR
	extends ServiceReferenceImpl<ViewPanel> implements ViewPanel
{
	public ViewPanelFcSR(Class<ViewPanel> businessInterface, ViewPanel service)
	{
		super(businessInterface, service);
	}

	public JPanel getViewPanel()
	{
		ViewPanel impl = super.getService();
		return impl.getViewPanel();
	}
}
