/*
 * Manually run tests against a remote LDAP server, binding through the base class's
 * getWiredContext with the DN and password returned by the two overrides here. They check that a
 * valid bind yields a context, that a bind as another principal with a wrong secret raises
 * AuthenticationException, and that a subtree search for cn values with a given prefix finds two
 * distinct entries.
 */
package de.hybris.platform.ldap.jalo.impl;

import de.hybris.bootstrap.annotations.ManualTest;
import de.hybris.platform.ldap.jalo.AbstractRemoteLDAPTest;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.InitialLdapContext;

import org.junit.Assert;
import org.junit.Test;

@ManualTest
public class RemoteLDAPLoginCaseTest extends AbstractRemoteLDAPTest
{

	/**
	 * Returns a full bind DN, which the test methods pass to getWiredContext as the principal.
	 */
	@Override
	protected String getLDAPCredential()
	{
		return "CN=ldaptest,OU=temps,OU=hybris users,OU=hybris,DC=hybris,DC=de";
	}

	@Override
	protected String getLDAPPassword()
	{
		return "***********";
	}

	/**
	 * Test Simple login
	 * 
	 * @throws Exception
	 */
	@Test
	public void testSimpleLogin() throws Exception
	{
		final InitialLdapContext ctx = (InitialLdapContext) this.getWiredContext(this.getLDAPCredential(), this.getLDAPPassword());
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
		// Uses a principal other than getLDAPCredential, so the failure comes from the secret not
		// matching that entry.
		final InitialLdapContext ctx = (InitialLdapContext) this.getWiredContext("uid=admin,ou=system", "badsecret");
		Assert.assertNotNull(ctx);
	}

	@Test
	public void testSimpleFetchLogin() throws Exception
	{

		final InitialLdapContext ctx = (InitialLdapContext) this.getWiredContext(this.getLDAPCredential(), this.getLDAPPassword());
		Assert.assertNotNull(ctx);

		// The empty name yields the bound context itself, so the search below gives the unit's
		// full DN.
		final DirContext appRoot = (DirContext) ctx.lookup("");

		final SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		// The trailing wildcard matches any cn starting with the prefix, for example Sampleuser1
		// and Sampleuser2.
		final NamingEnumeration<?> resultEnum = appRoot.search("OU=professional services,OU=hybris users,OU=hybris,DC=hybris,DC=de",
				"(CN=Sampleuser*)", controls);

		final Set<String> result = new HashSet<String>();

		while (resultEnum.hasMore())
		{
			result.add((resultEnum.next()).toString());
		}

		// The expected count depends on the server's entries; a third matching entry would make
		// this fail.
		Assert.assertEquals(2, result.size());

	}

	@Override
	protected void setContexts(final String user, final String passwd) throws Exception
	{
		final Hashtable<String, Object> env = new Hashtable<String, Object>();
		env.put(Context.PROVIDER_URL, new StringBuilder("ldap://").append(this.getLDAPHost()).toString());
		env.put(Context.SECURITY_PRINCIPAL, user); // specify the username
		env.put(Context.SECURITY_CREDENTIALS, passwd);
		env.put(Context.SECURITY_AUTHENTICATION, this.getAuthenticationType());
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
	}

}
