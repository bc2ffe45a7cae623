// Stand-in for the platform's bootstrap ConfigUtil: hands out the log4j settings of the configuration.
package de.hybris.bootstrap.config;

import de.hybris.platform.util.Config;

import java.util.Map;
import java.util.Properties;

public final class ConfigUtil
{
	private ConfigUtil()
	{
		// static only
	}

	public static void loadLog4JProperties(final Properties props, final Class<?> tenantClass)
	{
		for (final Map.Entry<String, String> entry : Config.getAllParameters().entrySet())
		{
			if (entry.getKey().startsWith("log4j."))
			{
				props.setProperty(entry.getKey(), entry.getValue());
			}
		}
	}
}
