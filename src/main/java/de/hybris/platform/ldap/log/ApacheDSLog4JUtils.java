/*
 * Sets up a log4j logger hierarchy, an ApacheDSHybrisLoggerHierarchy with an INFO root logger, and
 * installs it as log4j's repository selector under a guard object. It then configures that
 * hierarchy from the properties that ConfigUtil loads for MasterTenant. The loaded flag makes
 * startup do this once; shutdown does nothing.
 */
package de.hybris.platform.ldap.log;

import de.hybris.bootstrap.config.ConfigUtil;
import de.hybris.platform.core.MasterTenant;

import java.util.Properties;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.spi.DefaultRepositorySelector;
import org.apache.log4j.spi.RootLogger;

public final class ApacheDSLog4JUtils
{
	// lock used to guard configuration of log4j system
	private static final String LOG4J_GUARD = "LOG4J_GUARD".intern();

	private static Hierarchy hierarchy = null;
	private static boolean loaded = false;

	public static synchronized void startup()
	{
		if (!loaded)
		{
			// Order matters: readConfig configures the hierarchy field, so it must be built first.
			loadHierarchy();
			readConfig();
			// Set only after both steps return, so a throwing step lets a later startup call
			// retry.
			loaded = true;
		}
	}

	public static synchronized void shutdown()
	{
		// nothing to do yet
	}

	private static void loadHierarchy()
	{
		hierarchy = new ApacheDSHybrisLoggerHierarchy(new RootLogger(Level.INFO));
		try
		{
			LogManager.setRepositorySelector(new DefaultRepositorySelector(hierarchy), LOG4J_GUARD);
		}
		catch (IllegalArgumentException e)
		{
			System.err.println("Can not set RepositorySelector to log4j System: " + e.getMessage()
					+ ". Cronjobs will not be logged.");
			Logger.getLogger(ApacheDSLog4JUtils.class.getName()).error(
					"Can not set RepositorySelector to log4j System: " + e.getMessage()
							+ ". Cronjobs will not be logged.");
		}
	}

	private static void readConfig()
	{
		final Properties props = new Properties();
		ConfigUtil.loadLog4JProperties(props, MasterTenant.class);
		final PropertyConfigurator configurator = new PropertyConfigurator();
		configurator.doConfigure(props, hierarchy);
	}

	private ApacheDSLog4JUtils()
	{
		// prevent instantiation
	}
}
