/*
 * Integration test like LDAPAuthorizationUserTest with the same LDAP parameters and strategy swap,
 * but it also appends the test user's DN to ldap.local.accounts.only. It imports the expected
 * ImpEx CSV from ConvertLDIFTest and checks the employee's LDAP attributes and group memberships.
 * It then asserts that checkPassword("koala") passes both before and after the local password is
 * changed. @Before records each old parameter value and the prior strategy before changing them,
 * and @After puts them all back, which also removes the appended entry.
 */
package de.hybris.platform.ldap.jalo.impl;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.bootstrap.xml.ParseAbortException;
import de.hybris.platform.impex.jalo.Importer;
import de.hybris.platform.jalo.JaloBusinessException;
import de.hybris.platform.jalo.user.Employee;
import de.hybris.platform.jalo.user.PasswordCheckingStrategy;
import de.hybris.platform.jalo.user.UserGroup;
import de.hybris.platform.jalo.user.UserManager;
import de.hybris.platform.ldap.constants.GeneratedLDAPConstants;
import de.hybris.platform.ldap.jalo.BasePlatformLDAPTest;
import de.hybris.platform.ldap.jalo.HybrisLDAPConfAnnotation;
import de.hybris.platform.ldap.jalo.security.user.LDAPUserPasswordCheckingStrategy;
import de.hybris.platform.util.CSVConstants;
import de.hybris.platform.util.CSVReader;
import de.hybris.platform.util.Config;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

@HybrisLDAPConfAnnotation(resourceFileName = "/test/embedded/hybris-data.ldif", rootDNName = "dc=hybris,dc=de", partitionName = "hybris")
@IntegrationTest
public class LocalAuthorizationUserTest extends BasePlatformLDAPTest
{

	/**
	 * These DNs must match the entries in the imported CSV.
	 */
	private static final String TEST_LDAP_PS_OU = "ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de";

	private static final String TEST_LDAP_STUDENTS_OU = "ou=students,ou=hybris users,ou=hybris,dc=hybris,dc=de";

	private static final String TEST_LDAP_USER = "cn=TestLdapUser,ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de";


	/**
	 * Old parameter values keyed by name; a null is kept for a parameter that was unset and
	 * written back as null.
	 */
	private final Map<String, String> restorePropertiesMap = new HashMap<String, String>();

	private PasswordCheckingStrategy strategyBefore;

	@Before
	public void prepareLDAPConfiguration()
	{
		// Each old value is saved before its overwrite so restoreProperties can revert it.
		restorePropertiesMap.put("ldap.server.type", Config.getParameter("ldap.server.type"));
		Config.setParameter("ldap.server.type", "LDAP");

		restorePropertiesMap.put("ldap.server.url", Config.getParameter("ldap.server.url"));
		// Host and port joined by a colon, e.g. "localhost" and 10389 give "localhost:10389".
		Config.setParameter("ldap.server.url",
				new StringBuilder(String.valueOf(getLDAPHost())).append(":").append(getLDAPPort()).toString());

		restorePropertiesMap.put("ldap.server.root.dn", Config.getParameter("ldap.server.root.dn"));
		Config.setParameter("ldap.server.root.dn", "dc=hybris,dc=de");

		restorePropertiesMap.put("ldap.jndi.principals", Config.getParameter("ldap.jndi.principals"));
		Config.setParameter("ldap.jndi.principals", getLDAPCredential());

		restorePropertiesMap.put("ldap.jndi.credentials", Config.getParameter("ldap.jndi.credentials"));
		Config.setParameter("ldap.jndi.credentials", getLDAPPassword());


		/* now test local accounts only feature */
		restorePropertiesMap.put("ldap.local.accounts.only", Config.getParameter("ldap.local.accounts.only"));
		// Appends ";" and the user's DN to the current value. If the parameter is unset,
		// String.valueOf turns null into "null", giving "null;cn=TestLdapUser,...".
		Config.setParameter("ldap.local.accounts.only",
				new StringBuilder(String.valueOf(Config.getParameter("ldap.local.accounts.only"))).append(";")
						.append(TEST_LDAP_USER).toString());

		// Kept so @After can put the earlier strategy back.
		strategyBefore = getUserManager().getPasswordCheckingStrategy();
		getUserManager().setPasswordCheckingStrategy(new LDAPUserPasswordCheckingStrategy());
	}

	private UserManager getUserManager()
	{
		return UserManager.getInstance();
	}

	@After
	public void restoreProperties()
	{
		// Writes back every saved parameter, including the original ldap.local.accounts.only.
		for (final String key : restorePropertiesMap.keySet())
		{
			Config.setParameter(key, restorePropertiesMap.get(key));
		}
		if (strategyBefore != null)
		{
			getUserManager().setPasswordCheckingStrategy(strategyBefore);
		}
	}


	/**
	 * Test checking authorization of a user listed in the local accounts only setting.
	 */
	@Test
	public void testLoginLocally() throws ParseAbortException, JaloBusinessException, IOException, URISyntaxException
	{
		// check if the system is in dump mode
		if ("true".equalsIgnoreCase(Config.getParameter("mode.dump")))
		{
			// Dump mode skips the test entirely, so it passes without checks.
			return;
		}

		// Imports the same CSV that ConvertLDIFTest expects, so the test user and groups exist
		// before the lookups below.
		final Importer importer = new Importer(new CSVReader(ConvertLDIFTest.class
				.getResourceAsStream("/test/embedded/test-expected-impex.csv"), CSVConstants.DEFAULT_ENCODING));
		importer.importAll();

		// The cast throws ClassCastException if the login resolves to a non-employee user.
		final Employee dummyUser = (Employee) getUserManager().getUserByLogin(TEST_LDAP_USER);

		// check LDAP attribute of user. This need to match the LDAP data
		Assert.assertEquals("LDAP login not corect ", TEST_LDAP_USER,
				dummyUser.getAttribute(GeneratedLDAPConstants.Attributes.User.LDAPLOGIN));

		// Unboxing means a missing LDAPACCOUNT value throws NullPointerException instead of
		// failing the assertion.
		Assert.assertTrue("Should be ldap user ",
				((Boolean) dummyUser.getAttribute(GeneratedLDAPConstants.Attributes.User.LDAPACCOUNT)).booleanValue());

		Assert.assertEquals("LDAP common name not corect ", "LdapUser LdapUserSurname",
				dummyUser.getAttribute(GeneratedLDAPConstants.Attributes.Principal.CN));

		Assert.assertEquals("LDAP distinguished name not corect ", TEST_LDAP_USER,
				dummyUser.getAttribute(GeneratedLDAPConstants.Attributes.Principal.DN));

		// The student group must exist with its DN and must not contain the employee.
		final UserGroup dummyGroup = getUserManager().getUserGroupByGroupID("students");
		Assert.assertEquals("LDAP unit distinguished name not corect ", TEST_LDAP_STUDENTS_OU,
				dummyGroup.getAttribute(GeneratedLDAPConstants.Attributes.Principal.DN));
		Assert.assertFalse("Group " + dummyGroup.getUID() + " shouldn't contain employee " + dummyUser.getUID(),
				dummyGroup.containsMember(dummyUser));

		// The employee must belong to the professional services group, whose DN is checked first.
		final UserGroup dummyGroupCorrect = getUserManager().getUserGroupByGroupID("professional services");
		Assert.assertEquals("LDAP unit distinguished name not corect ", TEST_LDAP_PS_OU,
				dummyGroupCorrect.getAttribute(GeneratedLDAPConstants.Attributes.Principal.DN));
		Assert.assertTrue("Group " + dummyGroupCorrect.getUID() + " should contain employee " + dummyUser.getUID(),
				dummyGroupCorrect.containsMember(dummyUser));

		// With the user listed in ldap.local.accounts.only, the test still expects "koala" to be
		// accepted.
		Assert.assertTrue("Authorization locally with right credentials locally should succeed ",
				dummyUser.checkPassword("koala"));


		// Changes the locally stored password to a different value.
		dummyUser.setPassword("not koala but emu");

		// The assertion still expects "koala" to pass after the local change, as in the LDAP test.
		Assert.assertTrue("Authorization locally with bad credentials locally should succeed ",
				dummyUser.checkPassword("koala"));

	}


}
