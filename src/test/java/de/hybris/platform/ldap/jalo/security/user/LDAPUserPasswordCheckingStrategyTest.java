/*
 * Runs against the embedded directory loaded from the hybris-data LDIF. Before each test it points
 * the platform's LDAP settings at that directory, and afterwards it restores the earlier values.
 * The tests cover the password check of an LDAP account, the fallback to the local password for a
 * listed account, the local check of a user without an LDAP account, the failure when the server
 * is unreachable, and how browseLDAP reads entries and renders them as LDIF.
 */
package de.hybris.platform.ldap.jalo.security.user;

import de.hybris.platform.jalo.type.TypeManager;
import de.hybris.platform.jalo.user.User;
import de.hybris.platform.ldap.LDIFReader;
import de.hybris.platform.ldap.connection.LDAPGenericObject;
import de.hybris.platform.ldap.exception.LDAPUnavailableException;
import de.hybris.platform.ldap.jalo.BasePlatformLDAPTest;
import de.hybris.platform.ldap.jalo.HybrisLDAPConfAnnotation;
import de.hybris.platform.ldap.jalo.LDAPManager;
import de.hybris.platform.util.Config;

import java.io.BufferedReader;
import java.io.StringReader;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.directory.Attributes;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

@HybrisLDAPConfAnnotation(resourceFileName = "/test/embedded/hybris-data.ldif", rootDNName = "dc=hybris,dc=de", partitionName = "hybris")
public class LDAPUserPasswordCheckingStrategyTest extends BasePlatformLDAPTest
{
	private static final String PS_OU = "ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de";
	private static final String TEST_LDAP_USER = "cn=TestLdapUser," + PS_OU;

	/**
	 * The value each setting had before set changed it, so restoreSettings can put it back after
	 * each test.
	 */
	private final Map<String, String> before = new HashMap<String, String>();

	private void set(final String key, final String value)
	{
		before.put(key, Config.getParameter(key));
		Config.setParameter(key, value);
	}

	@Before
	public void configureLDAP()
	{
		set("ldap.server.url", getLDAPHost() + ":" + getLDAPPort());
		set("ldap.server.root.dn", "dc=hybris,dc=de");
		set("ldap.jndi.principals", getLDAPCredential());
		set("ldap.jndi.credentials", getLDAPPassword());
		set("ldap.local.accounts.only", "");
	}

	@After
	public void restoreSettings()
	{
		for (final Map.Entry<String, String> setting : before.entrySet())
		{
			Config.setParameter(setting.getKey(), setting.getValue());
		}
	}

	private static User user(final Boolean ldapAccount)
	{
		final User user = (User) TypeManager.getInstance().getComposedType("Employee").newInstance();
		// uid and ldaplogin are both the DN of the test entry, and the local password is "local".
		user.setAttribute("uid", TEST_LDAP_USER);
		user.setAttribute("ldapaccount", ldapAccount);
		user.setAttribute("ldaplogin", TEST_LDAP_USER);
		user.setPassword("local");
		return user;
	}

	@Test
	public void testLDAPAccountCheckedAgainstLDAP()
	{
		final User user = user(Boolean.TRUE);
		// "koala" is accepted through the LDAP bind. "local" is refused because the uid is not in
		// ldap.local.accounts.only.
		Assert.assertTrue(user.checkPassword("koala"));
		Assert.assertFalse(user.checkPassword("emu"));
		Assert.assertFalse(user.checkPassword("local"));
	}

	@Test
	public void testListedLDAPAccountFallsBackToLocalPassword()
	{
		// This key was recorded by set, so restoreSettings undoes this change too. A second uid in
		// the list checks the split on ';'.
		Config.setParameter("ldap.local.accounts.only", "someone;" + TEST_LDAP_USER);
		final User user = user(Boolean.TRUE);
		// "local" passes through the list after the LDAP bind refuses it; "emu" fails both checks.
		Assert.assertTrue(user.checkPassword("local"));
		Assert.assertFalse(user.checkPassword("emu"));
	}

	@Test
	public void testUserWithoutLDAPAccountCheckedLocally()
	{
		// A null ldapaccount counts as no LDAP account, so only the local password works, and the
		// directory password is refused.
		final User user = user(null);
		Assert.assertTrue(user.checkPassword("local"));
		Assert.assertFalse(user.checkPassword("koala"));
	}

	@Test(expected = LDAPUnavailableException.class)
	public void testUnreachableServer() throws Exception
	{
		// Binding to port 0 takes a free port, and closing it leaves a port with no listener.
		// checkPassword on the manager then throws rather than returning false.
		final ServerSocket socket = new ServerSocket(0);
		socket.close();
		Config.setParameter("ldap.server.url", "localhost:" + socket.getLocalPort());
		LDAPManager.getInstance().checkPassword(TEST_LDAP_USER, "koala");
	}

	@Test
	public void testBrowseLDAP() throws Exception
	{
		// Asks only for cn and displayName.
		final List<LDAPGenericObject> entries = LDAPManager.getInstance().browseLDAP(PS_OU, "(objectClass=hybrisUser)",
				new String[]
				{ "cn", "displayName" });

		Assert.assertEquals(2, entries.size());
		// The result order is not fixed. This takes index 1 when the first record mentions
		// SecondTestLdapUser, and index 0 otherwise.
		final LDAPGenericObject entry = entries.get(entries.get(0).getValue().contains("SecondTestLdapUser") ? 1 : 0);
		// The map holds three keys: the two requested attributes plus dn.
		Assert.assertEquals(3, entry.getAttributes().size());
		Assert.assertTrue(entry.getAttributes().keySet().containsAll(Arrays.asList("cn", "displayName", "dn")));
		// Parsing getValue's output back with LDIFReader shows it is valid LDIF and keeps both cn
		// values and the displayName text.
		final Attributes readBack = new LDIFReader(new BufferedReader(new StringReader(entry.getValue()))).getNext();
		Assert.assertEquals(TEST_LDAP_USER, readBack.get("dn").get());
		Assert.assertEquals(2, readBack.get("cn").size());
		Assert.assertEquals("TestLdapUser | hybris", readBack.get("displayName").get());
	}
}
