/*
 * Opens JNDI directory contexts built from the ldap.* platform settings, shared through one
 * eagerly created instance. checkPassword proves a password by binding as the given DN and closing
 * the context at once, telling refusal apart from an unreachable server. browseLDAP binds with the
 * configured principal and runs a subtree search. Both go through createContext, which turns the
 * configured server list into the provider URL.
 */
package de.hybris.platform.ldap.jalo;

import de.hybris.platform.ldap.connection.LDAPGenericObject;
import de.hybris.platform.ldap.exception.LDAPUnavailableException;
import de.hybris.platform.util.Config;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NamingSecurityException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * The manager of the ldap extension: JNDI connections to the directory of the ldap.* settings.
 */
public class LDAPManager
{
	private static final Logger LOG = Logger.getLogger(LDAPManager.class.getName());
	private static final LDAPManager INSTANCE = new LDAPManager();

	public static LDAPManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * @return true where the directory binds the login (a DN) with the password, false where it refuses them
	 * @throws LDAPUnavailableException
	 *            where the directory cannot be reached
	 */
	public boolean checkPassword(final String login, final String password) throws LDAPUnavailableException
	{
		if (StringUtils.isEmpty(login) || StringUtils.isEmpty(password))
		{
			// that would be an anonymous or unauthenticated bind, no proof of the password
			return false;
		}
		try
		{
			// Only a successful bind matters, so the context is closed immediately.
			createContext(login, password).close();
			return true;
		}
		catch (final NamingSecurityException | OperationNotSupportedException e)
		{
			// Authentication failures, which are NamingSecurityException subclasses, and refused
			// operations count as a wrong password rather than an outage.
			if (LOG.isDebugEnabled())
			{
				LOG.debug(new StringBuilder("LDAP refused ").append(login).append(": ").append(e.getMessage()).toString());
			}
			return false;
		}
		catch (final NamingException e)
		{
			// Any other NamingException, including the ConfigurationException createContext throws
			// for a blank ldap.server.url, is reported as the server being unavailable.
			throw new LDAPUnavailableException(new StringBuilder("LDAP server ").append(Config.getParameter("ldap.server.url"))
					.append(" unavailable: ").append(e).toString());
		}
	}

	/**
	 * Searches the subtree under the search base (or the root DN) for the entries the query matches, with the given
	 * attributes (or all).
	 */
	public List<LDAPGenericObject> browseLDAP(final String searchBase, final String query, final String[] resultFilter)
			throws NamingException
	{
		final DirContext context = createContext(Config.getParameter("ldap.jndi.principals"),
				Config.getParameter("ldap.jndi.credentials"));
		try
		{
			final SearchControls controls = new SearchControls();
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			// Null returning attributes make JNDI return every attribute, so a null or empty
			// filter means all.
			controls.setReturningAttributes(resultFilter == null || resultFilter.length == 0 ? null : resultFilter);
			// An empty search base falls back to ldap.server.root.dn.
			final NamingEnumeration<SearchResult> results = context.search(
					StringUtils.isEmpty(searchBase) ? Config.getParameter("ldap.server.root.dn") : searchBase, query, controls);
			final List<LDAPGenericObject> entries = new ArrayList<LDAPGenericObject>();
			while (results.hasMore())
			{
				final SearchResult result = results.next();
				// The full DN is added as attribute "dn", the same name LDIFReader uses for an
				// entry's DN.
				result.getAttributes().put("dn", result.getNameInNamespace());
				entries.add(new LDAPGenericObject(null, result.getAttributes()));
			}
			return entries;
		}
		finally
		{
			// Closed even when the search throws.
			context.close();
		}
	}

	private DirContext createContext(final String principal, final String credentials) throws NamingException
	{
		final String servers = Config.getParameter("ldap.server.url");
		if (StringUtils.isBlank(servers))
		{
			throw new ConfigurationException("ldap.server.url is not set");
		}
		final StringBuilder urls = new StringBuilder();
		for (final String server : servers.trim().split("[\\s;,]+"))
		{
			urls.append(urls.length() > 0 ? " " : "").append(server.contains("://") ? "" : "ldap://").append(server);
		}
		final Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.PROVIDER_URL, urls.toString());
		env.put(Context.INITIAL_CONTEXT_FACTORY, Config.getParameter("ldap.jndi.factory"));
		env.put(Context.SECURITY_AUTHENTICATION, Config.getParameter("ldap.jndi.authentication"));
		// Without a principal, no principal or credentials are put into the environment.
		if (principal != null)
		{
			env.put(Context.SECURITY_PRINCIPAL, principal);
			env.put(Context.SECURITY_CREDENTIALS, String.valueOf(credentials));
		}
		return new InitialDirContext(env);
	}
}
