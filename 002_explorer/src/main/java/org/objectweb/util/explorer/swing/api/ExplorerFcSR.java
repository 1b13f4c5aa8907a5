/*
 * Exposes an Explorer as a service reference. Each of the ten methods fetches the target from the
 * ServiceReferenceImpl base on every call, then forwards the arguments or returns its result
 * unchanged.
 */
package org.objectweb.util.explorer.swing.api;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.JTree;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * ServiceReference wrapper of the Explorer service
 */
public class ExplorerFcSR
	extends ServiceReferenceImpl<Explorer> implements Explorer
{
	public ExplorerFcSR(Class<Explorer> businessInterface, Explorer service)
	{
		super(businessInterface, service);
	}

	public void setPopupEnabled(boolean popupEnabled)
	{
		// The service is fetched on each call rather than kept in a field, so every call reaches
		// whatever the base reference currently returns.
		Explorer impl = super.getService();
		impl.setPopupEnabled(popupEnabled);
	}

	public void setMultipleRoles(boolean multipleRoles)
	{
		Explorer impl = super.getService();
		impl.setMultipleRoles(multipleRoles);
	}

	public void setDragAndDropEnabled(boolean dragAndDropEnabled)
	{
		Explorer impl = super.getService();
		impl.setDragAndDropEnabled(dragAndDropEnabled);
	}

	public void setMenuBar(JMenuBar menuBar)
	{
		Explorer impl = super.getService();
		impl.setMenuBar(menuBar);
	}

	public boolean isDragAndDropEnabled()
	{
		Explorer impl = super.getService();
		return impl.isDragAndDropEnabled();
	}

	public boolean isPopupEnabled()
	{
		Explorer impl = super.getService();
		return impl.isPopupEnabled();
	}

	public boolean isMultipleRoles()
	{
		Explorer impl = super.getService();
		return impl.isMultipleRoles();
	}

	public JTree getTree()
	{
		Explorer impl = super.getService();
		// The tree comes straight from the target, so callers work on the same JTree instance the
		// target hands out.
		return impl.getTree();
	}

	public void setCurrentRoles(String[] roles)
	{
		Explorer impl = super.getService();
		// The roles array is passed by reference, so later changes to it by the caller are visible
		// to the target.
		impl.setCurrentRoles(roles);
	}

	public void setToolBar(JToolBar toolBar)
	{
		Explorer impl = super.getService();
		impl.setToolBar(toolBar);
	}
}
