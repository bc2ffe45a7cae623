// Stand-in for the platform's Config: the settings of every project.properties on the class path, system properties over them.
package de.hybris.platform.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class Config
{
	public interface DatabaseNames
	{
		String ORACLE = "oracle";
	}

	private static Properties parameters;

	private Config()
	{
		// static only
	}

	private static synchronized Properties parameters()
	{
		if (parameters == null)
		{
			final Properties loaded = new Properties();
			try
			{
				// Every project.properties on the class path is loaded, later files overriding
				// earlier ones; the platform also applies local.properties over these, which this
				// stub never reads.
				final Enumeration<URL> files = Config.class.getClassLoader().getResources("project.properties");
				while (files.hasMoreElements())
				{
					try (InputStream in = files.nextElement().openStream())
					{
						loaded.load(in);
					}
				}
			}
			catch (final IOException e)
			{
				throw new IllegalStateException("cannot read project.properties", e);
			}
			loaded.putAll(System.getProperties());
			parameters = loaded;
		}
		return parameters;
	}

	public static String getParameter(final String key)
	{
		return parameters().getProperty(key);
	}

	public static void setParameter(final String key, final String value)
	{
		if (value == null)
		{
			parameters().remove(key);
		}
		else
		{
			parameters().setProperty(key, value);
		}
	}

	public static Map<String, String> getAllParameters()
	{
		final Map<String, String> all = new HashMap<String, String>();
		for (final String key : parameters().stringPropertyNames())
		{
			all.put(key, parameters().getProperty(key));
		}
		return all;
	}
}
