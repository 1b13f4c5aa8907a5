/*
 * Gives callers a Tree that holds no target of its own. The constructor hands the business
 * interface and the target to ServiceReferenceImpl, and every Tree method asks getService for the
 * target and calls the same method on it with the same arguments, returning its result unchanged.
 */
package org.objectweb.util.explorer.api;

import org.objectweb.fractal.api.Component;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * Service reference for <code>org.objectweb.util.explorer.api.Tree</code>
 * that forwards each call to the referenced service.
 */
public class TreeFcSR
	extends ServiceReferenceImpl<Tree>
	implements Tree
{
	public TreeFcSR(
		Class<Tree> businessInterface,
		Tree service)
	{
		// Both arguments go straight to ServiceReferenceImpl; this class declares no fields, so
		// getService below is the only way to reach the target.
		super(
	        businessInterface,
	        service);
	}

	public void selectPath(
		String _arg0)
	{
		// The target is looked up on each call, so each call reaches whatever getService returns
		// at that moment.
		Tree impl = getService();
		impl.selectPath(_arg0);
	}

	public void close()
	{
		Tree impl = getService();
		impl.close();
	}

	public void refreshAll()
	{
		Tree impl = getService();
		impl.refreshAll();
	}

	/**
	 * Return values such as this int pass back as the target gives them, with no conversion or
	 * default.
	 */
	public int getInitialContextSize()
	{
		Tree impl = getService();

		return impl.getInitialContextSize();
	}

	public void clear()
	{
		Tree impl = getService();
		impl.clear();
	}

	public Component duplicate()
	{
		Tree impl = getService();

		return impl.duplicate();
	}

	public void renameSelectedNode(
		Object _arg0,
		Object _arg1)
	{
		Tree impl = getService();
		impl.renameSelectedNode(_arg0, _arg1);
	}

	public void removeEntry(
		Object _arg0)
	{
		Tree impl = getService();
		impl.removeEntry(_arg0);
	}

	/**
	 * The boolean flag is forwarded untouched.
	 */
	public Component duplicate(
		boolean _arg0)
	{
		Tree impl = getService();

		return impl.duplicate(_arg0);
	}

	public void addEntry(
		Object _arg0,
		Object _arg1,
		int _arg2)
	{
		Tree impl = getService();
		impl.addEntry(_arg0, _arg1, _arg2);
	}

	public void renameInitialEntry(
		Object _arg0,
		Object _arg1)
	{
		Tree impl = getService();
		impl.renameInitialEntry(_arg0, _arg1);
	}

	/**
	 * The two-argument addEntry forwards only to the target's two-argument overload and never
	 * fills in the int.
	 */
	public void addEntry(
		Object _arg0,
		Object _arg1)
	{
		Tree impl = getService();
		impl.addEntry(_arg0, _arg1);
	}

	public Entry getSelectedEntry()
	{
		Tree impl = getService();

		return impl.getSelectedEntry();
	}

}
