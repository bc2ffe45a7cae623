package de.hybris.platform.ldap.jalo;

import org.junit.Ignore;

/**
 * A test against a remote directory, at the host and port of the settings ldap.test.host and ldap.test.port (system
 * properties).
 */
@Ignore
public abstract class AbstractRemoteLDAPTest extends AbstractLDAPTest
{
	@Override
	protected boolean isEmbeddedLdap()
	{
		return false;
	}

	@Override
	protected String getLDAPHost()
	{
		return System.getProperty("ldap.test.host");
	}

	@Override
	protected int getLDAPPort()
	{
		// Falls back to 389, the standard LDAP port, when unset.
		return Integer.getInteger("ldap.test.port", 389).intValue();
	}
}
