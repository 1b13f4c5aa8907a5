package org.objectweb.util.explorer.api;

import org.objectweb.fractal.api.Component;
import org.osoa.sca.ServiceReference;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * Service reference for <code>org.objectweb.util.explorer.api.Tree</code>
 * that forwards each call to the referenced service.
 */
public class TreeFcSR
	extends ServiceReferenceImpl<Tree>
	implements Tree
{
	/**
	 * The business interface and the target are handed to ServiceReferenceImpl; every method below
	 * fetches the target again through getService rather than keeping it in a field.
	 */
	public TreeFcSR(
		Class<Tree> businessInterface,
		Tree service)
	{
		super(
	        businessInterface,
	        service);
	}

	public void selectPath(
		String _arg0)
	{
		// The target is looked up on each call, so each call reaches whatever getService returns
		// at that moment. The local sr is never read.
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;
		impl.selectPath(_arg0);
	}

	public void close()
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;
		impl.close();
	}

	public void refreshAll()
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;
		impl.refreshAll();
	}

	public int getInitialContextSize()
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;

		// The result is passed back unchanged; this class adds no conversion or checks.
		int ret = impl.getInitialContextSize();

		return ret;
	}

	public void clear()
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;
		impl.clear();
	}

	public Component duplicate()
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;

		// Returns exactly what the target returns, a null included.
		Component ret = impl.duplicate();

		return ret;
	}

	public void renameSelectedNode(
		Object _arg0,
		Object _arg1)
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;
		impl.renameSelectedNode(_arg0, _arg1);
	}

	public void removeEntry(
		Object _arg0)
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;
		impl.removeEntry(_arg0);
	}

	/**
	 * This overload is distinct from duplicate() and maps to its own slot in the interceptor's
	 * method table.
	 */
	public Component duplicate(
		boolean _arg0)
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;

		Component ret = impl.duplicate(_arg0);

		return ret;
	}

	/**
	 * The three-argument addEntry and the two-argument one are separate methods, each forwarded on
	 * its own.
	 */
	public void addEntry(
		Object _arg0,
		Object _arg1,
		int _arg2)
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;
		impl.addEntry(_arg0, _arg1, _arg2);
	}

	public void renameInitialEntry(
		Object _arg0,
		Object _arg1)
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;
		impl.renameInitialEntry(_arg0, _arg1);
	}

	public void addEntry(
		Object _arg0,
		Object _arg1)
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;
		impl.addEntry(_arg0, _arg1);
	}

	public Entry getSelectedEntry()
	{
		Tree impl = getService();
	    ServiceReference<Tree> sr = this;

		Entry ret = impl.getSelectedEntry();

		return ret;
	}

}
