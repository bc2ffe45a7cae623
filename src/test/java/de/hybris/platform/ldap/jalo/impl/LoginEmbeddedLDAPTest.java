/*
 * Integration tests that bind to an embedded LDAP directory loaded from an LDIF resource, using
 * the base class's getWiredContext with a full user DN and password. A correct password must yield
 * a context, a wrong one must raise AuthenticationException, and an empty one must raise
 * OperationNotSupportedException. The fetch test binds, opens the root context, and runs two
 * searches under the professional services unit: a subtree count of hybrisUser entries, then a
 * one-level match on a single cn whose attributes are checked.
 */
package de.hybris.platform.ldap.jalo.impl;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.ldap.jalo.AbstractEmbeddedLDAPTest;
import de.hybris.platform.ldap.jalo.HybrisLDAPConfAnnotation;

import java.util.HashSet;
import java.util.Set;

import javax.naming.AuthenticationException;
import javax.naming.NamingEnumeration;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.junit.Assert;
import org.junit.Test;

@HybrisLDAPConfAnnotation(resourceFileName = "/test/embedded/hybris-data.ldif", rootDNName = "dc=hybris,dc=de", partitionName = "hybris")
@IntegrationTest
public class LoginEmbeddedLDAPTest extends AbstractEmbeddedLDAPTest
{

	/**
	 * Test Simple login
	 * 
	 * @throws Exception
	 */
	@Test
	public void testSimpleLogin() throws Exception
	{
		final InitialLdapContext ctx = (InitialLdapContext) this.getWiredContext(
				"cn=TestLdapUser,ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de", "koala");
		Assert.assertNotNull(ctx);

	}

	/**
	 * Test Simple incorrect login
	 * 
	 * @throws Exception
	 */
	@Test(expected = AuthenticationException.class)
	public void testSimpleIncorrectLogin() throws Exception
	{
		final InitialLdapContext ctx = (InitialLdapContext) this.getWiredContext(
				"cn=TestLdapUser,ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de", "emu??");
		// The test passes only if getWiredContext throws, so this assertion is reached only when
		// the bind wrongly succeeds.
		Assert.assertNotNull(ctx);
	}

	/**
	 * Test login With Empty Password
	 * 
	 * @throws Exception
	 */
	@Test(expected = OperationNotSupportedException.class)
	public void testEmptyPasswordLogin() throws Exception
	{
		// An empty password is expected to fail with a different exception type than a wrong
		// password, so the two cases are kept as separate tests.
		final InitialLdapContext ctx = (InitialLdapContext) this.getWiredContext(
				"cn=TestLdapUser,ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de", "");
		Assert.assertNotNull(ctx);
	}

	@Test
	public void testSimpleFetchAsNewCreated() throws Exception
	{

		final LdapContext ctx = this.getWiredContext(
				"cn=TestLdapUser,ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de", "koala");

		// Looking up the empty name returns the context itself as a DirContext, so the searches
		// below pass the unit's full DN.
		final DirContext appRoot = (DirContext) ctx.lookup("");

		final SearchControls controls = new SearchControls();
		// Subtree scope covers the base entry and all its descendants, so hybrisUser entries in
		// nested units also count.
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		NamingEnumeration resultEnum = appRoot.search("ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de",
				"(ObjectClass=hybrisUser)", controls);

		// Results are kept as toString values in a set, so identical strings count once.
		final Set<String> result = new HashSet<String>();

		while (resultEnum.hasMore())
		{
			result.add((resultEnum.next()).toString());
		}

		Assert.assertEquals("There are 2 user entries in PS unit ", 2, result.size());

		// Clearing the set lets the second search be counted from zero.
		result.clear();

		// One-level scope covers only direct children of the unit, not the unit entry itself.
		controls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		resultEnum = appRoot.search("ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de", "(cn=SecondTestLdapUser)",
				controls);

		while (resultEnum.hasMore())
		{

			// The raw enumeration yields Object, so the cast is needed to reach the attributes.
			final SearchResult resultOne = (SearchResult) resultEnum.next();

			// get() returns the first value of each attribute; a missing attribute makes the
			// lookup return null and the test fail with an exception.
			Assert.assertEquals("SecondTestLdapUser", (resultOne.getAttributes().get("cn")).get());
			Assert.assertEquals("Deutschland", (resultOne.getAttributes().get("co")).get());
			Assert.assertEquals("SecondTestLdapUser", (resultOne.getAttributes().get("givenname")).get());
			Assert.assertEquals("SecondTestLdapUser | hybris", (resultOne.getAttributes().get("displayname")).get());
			Assert.assertEquals("Software Engineer", (resultOne.getAttributes().get("description")).get());

			result.add(resultOne.toString());

		}

		// If nothing matched, the loop body never runs and this check fails with a size of 0.
		Assert.assertEquals("There is only one user SecondTestLdapUser in PS ", 1, result.size());

	}

}
