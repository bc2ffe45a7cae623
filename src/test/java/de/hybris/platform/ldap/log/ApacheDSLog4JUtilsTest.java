/*
 * Checks that ApacheDSLog4JUtils.startup() puts an ApacheDSHybrisLoggerHierarchy in place as the
 * log4j logger repository, and that an ApacheDS logger then takes its effective level from the
 * configured log4j.logger.org.apache.directory setting.
 */
package de.hybris.platform.ldap.log;

import de.hybris.platform.util.Config;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class ApacheDSLog4JUtilsTest
{
	@Test
	public void testStartupRoutesApacheDSLogging()
	{
		ApacheDSLog4JUtils.startup();

		Assert.assertTrue(LogManager.getLoggerRepository() instanceof ApacheDSHybrisLoggerHierarchy);
		// Level.toLevel gives DEBUG when the setting is missing or not a level name, so the
		// expected level is then DEBUG.
		Assert.assertEquals(Level.toLevel(Config.getParameter("log4j.logger.org.apache.directory")),
				Logger.getLogger("org.apache.directory.server.core.DefaultDirectoryService").getEffectiveLevel());
	}
}
