/*
 * Exposes a ParserConfiguration as a service reference. Each call fetches the target from the
 * ServiceReferenceImpl base and forwards its arguments unchanged, so addPropertyFile and parse
 * behave exactly as the wrapped service does.
 */
package org.objectweb.util.explorer.parser.api;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * ServiceReference wrapper of the ParserConfiguration service
 */
public class ParserConfigurationFcSR
	extends ServiceReferenceImpl<ParserConfiguration> implements ParserConfiguration
{
	public ParserConfigurationFcSR(Class<ParserConfiguration> businessInterface, ParserConfiguration service)
	{
		super(businessInterface, service);
	}

	public void addPropertyFile(String fileName)
	{
		ParserConfiguration impl = super.getService();
		impl.addPropertyFile(fileName);
	}

	public void parse()
	{
		ParserConfiguration impl = super.getService();
		impl.parse();
	}
}
