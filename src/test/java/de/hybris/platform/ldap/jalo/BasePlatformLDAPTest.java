package de.hybris.platform.ldap.jalo;

import de.hybris.platform.core.Registry;
import de.hybris.platform.jalo.JaloSession;

import org.junit.Before;
import org.junit.Ignore;

/**
 * An embedded directory and the started platform, each test on a fresh in-memory store.
 */
@Ignore
public abstract class BasePlatformLDAPTest extends AbstractEmbeddedLDAPTest
{
	protected JaloSession jaloSession;

	@Before
	public void startPlatform()
	{
		Registry.startup();
		Registry.getCurrentTenant().clear();
		jaloSession = JaloSession.getCurrentSession();
	}
}
