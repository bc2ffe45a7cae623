/*
 * Base lifecycle for tests against a directory. ApacheDS logging is routed once per class. Before
 * each test, an embedded directory gets its data prepared, and then a bind with the configured
 * account is checked. After each test the LDAP server and the directory service are stopped if
 * they are running. Subclasses supply the host, the port and whether the directory is embedded.
 * The helpers for partitions, indexes and LDIF loading work on directoryService, which a subclass
 * must have set first.
 */
package de.hybris.platform.ldap.jalo;

import de.hybris.platform.ldap.log.ApacheDSLog4JUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.naming.Context;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.apache.directory.server.core.DefaultDirectoryService;
import org.apache.directory.server.core.entry.DefaultServerEntry;
import org.apache.directory.server.core.entry.ServerEntry;
import org.apache.directory.server.core.partition.Partition;
import org.apache.directory.server.core.partition.impl.btree.jdbm.JdbmIndex;
import org.apache.directory.server.core.partition.impl.btree.jdbm.JdbmPartition;
import org.apache.directory.server.ldap.LdapServer;
import org.apache.directory.server.xdbm.Index;
import org.apache.directory.shared.ldap.ldif.LdifEntry;
import org.apache.directory.shared.ldap.ldif.LdifReader;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Ignore;

/**
 * Base of the tests against an LDAP directory: an embedded ApacheDS, or a remote one.
 */
@Ignore
public abstract class AbstractLDAPTest
{
	/**
	 * Null until a subclass sets it; createPartition and loadLdif need it non-null.
	 */
	protected DefaultDirectoryService directoryService;

	protected LdapServer ldapServer;

	@BeforeClass
	public static void routeApacheDSLogging()
	{
		// Runs once per test class, before any directory is started.
		ApacheDSLog4JUtils.startup();
	}

	protected abstract boolean isEmbeddedLdap();

	protected abstract String getLDAPHost();

	protected abstract int getLDAPPort();

	/**
	 * The bind account, password and authentication type default to the ApacheDS admin with simple
	 * authentication; subclasses override them for other directories.
	 */
	protected String getLDAPCredential()
	{
		return "uid=admin,ou=system";
	}

	protected String getLDAPPassword()
	{
		return "secret";
	}

	protected String getAuthenticationType()
	{
		return "simple";
	}

	@Before
	public void setUp() throws Exception
	{
		// Only an embedded directory gets data prepared; a remote one is used as found.
		if (isEmbeddedLdap())
		{
			configureLdapData();
		}
		// A refused or failed bind fails setUp, so the tests do not run against a directory that
		// does not answer.
		setContexts(getLDAPCredential(), getLDAPPassword());
	}

	@After
	public void stopLdap() throws Exception
	{
		// The null and started checks let this run after a setUp that failed before either object
		// was started. The server is stopped before the service beneath it.
		if (ldapServer != null && ldapServer.isStarted())
		{
			ldapServer.stop();
		}
		if (directoryService != null && directoryService.isStarted())
		{
			directoryService.shutdown();
		}
	}

	/**
	 * Checks that the directory answers a bind as the given account.
	 */
	protected void setContexts(final String user, final String passwd) throws Exception
	{
		// The context is closed at once; the method only proves that the bind succeeds.
		getWiredContext(user, passwd).close();
	}

	protected LdapContext getWiredContext(final String user, final String password) throws Exception
	{
		final Hashtable<String, Object> env = new Hashtable<String, Object>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, new StringBuilder("ldap://").append(getLDAPHost()).append(":").append(getLDAPPort())
				.toString());
		env.put(Context.SECURITY_AUTHENTICATION, getAuthenticationType());
		env.put(Context.SECURITY_PRINCIPAL, user);
		env.put(Context.SECURITY_CREDENTIALS, password);
		return new InitialLdapContext(env, null);
	}

	protected File getWorkingDirectory()
	{
		// The directory name includes the port, so directories on different ports do not share
		// files.
		return new File(System.getProperty("java.io.tmpdir"), "ldap-test-" + getLDAPPort());
	}

	/**
	 * Deletes depth-first, because a directory must be empty before it can be removed. listFiles
	 * returns null for a plain file. A file that cannot be deleted is left in place without an
	 * error.
	 */
	protected void doDelete(final File file)
	{
		final File[] children = file.listFiles();
		if (children != null)
		{
			for (final File child : children)
			{
				doDelete(child);
			}
		}
		file.delete();
	}

	protected Partition configurePartition() throws Exception
	{
		// Returns null unless a subclass overrides it.
		return null;
	}

	protected void configureLdapServer(final LdapServer ldapServer) throws Exception
	{
		// nothing to configure by default
	}

	protected void configureLdapData() throws Exception
	{
		// no data by default
	}

	/**
	 * Registers the partition with directoryService, which must already exist; rootDN becomes its
	 * suffix, for example "dc=hybris,dc=de".
	 */
	protected Partition createPartition(final String name, final String rootDN) throws Exception
	{
		final JdbmPartition partition = new JdbmPartition();
		partition.setId(name);
		partition.setSuffix(rootDN);
		directoryService.addPartition(partition);
		return partition;
	}

	/**
	 * Replaces the partition's indexed set with exactly these attributes; the cast requires a
	 * JdbmPartition.
	 */
	protected void addIndex(final Partition partition, final String... attributes)
	{
		final Set<Index<?, ServerEntry>> indexed = new HashSet<Index<?, ServerEntry>>();
		for (final String attribute : attributes)
		{
			indexed.add(new JdbmIndex<String, ServerEntry>(attribute));
		}
		((JdbmPartition) partition).setIndexedAttributes(indexed);
	}

	/**
	 * Adds each entry of the LDIF through the admin session; with skipExisting, entries already there are left alone.
	 */
	protected void loadLdif(final InputStream ldif, final boolean skipExisting) throws Exception
	{
		// Entries are added in LDIF order, so each parent entry must come before its children.
		for (final LdifEntry entry : new LdifReader(ldif))
		{
			if (!skipExisting || !directoryService.getAdminSession().exists(entry.getDn()))
			{
				directoryService.getAdminSession().add(
						new DefaultServerEntry(directoryService.getRegistries(), entry.getEntry()));
			}
		}
	}
}
