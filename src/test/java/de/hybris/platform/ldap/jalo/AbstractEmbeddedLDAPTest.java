/*
 * Base for JUnit tests that run against an in-process ApacheDS LDAP server on localhost port
 * 38963. Before each test, setUp builds the directory service and server, hands the working
 * directory to doDelete, and creates the partition described by the subclass's
 * HybrisLDAPConfAnnotation. It then starts the service, adds the partition's root entry when it is
 * missing, registers StartTLS and stored-procedure extended operations, starts the server and only
 * then runs the parent setUp. configureLdapData loads the LDIF file the annotation names, and
 * after each test the partition is destroyed. Subclasses must carry the annotation with
 * partitionName, rootDNName and resourceFileName set.
 */
package de.hybris.platform.ldap.jalo;

import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.commons.lang.StringUtils;
import org.apache.directory.server.core.DefaultDirectoryService;
import org.apache.directory.server.core.entry.ServerEntry;
import org.apache.directory.server.core.partition.Partition;
import org.apache.directory.server.ldap.LdapServer;
import org.apache.directory.server.ldap.LdapSession;
import org.apache.directory.server.ldap.handlers.LdapRequestHandler;
import org.apache.directory.server.ldap.handlers.bind.MechanismHandler;
import org.apache.directory.server.ldap.handlers.bind.cramMD5.CramMd5MechanismHandler;
import org.apache.directory.server.ldap.handlers.bind.digestMD5.DigestMd5MechanismHandler;
import org.apache.directory.server.ldap.handlers.bind.gssapi.GssapiMechanismHandler;
import org.apache.directory.server.ldap.handlers.bind.ntlm.NtlmMechanismHandler;
import org.apache.directory.server.ldap.handlers.bind.plain.PlainMechanismHandler;
import org.apache.directory.server.ldap.handlers.extended.StartTlsHandler;
import org.apache.directory.server.ldap.handlers.extended.StoredProcedureExtendedOperationHandler;
import org.apache.directory.server.protocol.shared.transport.TcpTransport;
import org.apache.directory.server.protocol.shared.transport.Transport;
import org.apache.directory.shared.ldap.message.InternalUnbindRequest;
import org.apache.directory.shared.ldap.name.LdapDN;
import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;

/**
 * Abstract embedded test class which must be extended to create embedded LDAP server
 */
@Ignore
public abstract class AbstractEmbeddedLDAPTest extends AbstractLDAPTest
{
	private static final Logger LOG = Logger.getLogger(LDAPManager.class.getName());


	protected static final String EMBEDDED_HOST = "localhost";

	/** The Port. */
	protected static final int EMBEDDED_PORT = 38963;

	private Partition testPartition = null;

	protected Partition getTestPartition()
	{
		return testPartition;
	}


	/**
	 * We use embedded LDAP server
	 * 
	 * @see de.hybris.platform.ldap.jalo.AbstractLDAPTest#isEmbeddedLdap()
	 */
	@Override
	protected boolean isEmbeddedLdap()
	{
		return true;
	}

	/**
	 * This port is used to use Apache LDAP server
	 * 
	 * @see de.hybris.platform.ldap.jalo.AbstractLDAPTest#getLDAPPort()
	 */
	@Override
	protected int getLDAPPort()
	{
		return EMBEDDED_PORT;
	}

	/**
	 * Host to connect is always localhost(embedded)
	 * 
	 * @see de.hybris.platform.ldap.jalo.AbstractLDAPTest#getLDAPHost()
	 */
	@Override
	protected String getLDAPHost()
	{
		return EMBEDDED_HOST;
	}

	@Override
	@Before
	public void setUp() throws Exception
	{
		// Create a new service with its configuration
		this.directoryService = new DefaultDirectoryService();
		this.directoryService.setShutdownHookEnabled(false);
		this.directoryService.setWorkingDirectory(this.getWorkingDirectory());
		// Create a new LDAP server with its configuration
		ldapServer = new LdapServer();
		// log unbind requests
		ldapServer.setUnbindHandler(new LdapRequestHandler<InternalUnbindRequest>()
		{
			@Override
			public void handle(final LdapSession session, final InternalUnbindRequest message) throws Exception
			{
				LOG.info("unbound session " + session + " message " + message);
			}

		});
		// The server listens over plain TCP on getLDAPPort(), which subclasses may override.
		ldapServer.setTransports(new Transport[]
		{ new TcpTransport(getLDAPPort()) });
		// Link the directory service to the server
		ldapServer.setDirectoryService(directoryService);


		// The SASL handlers are registered before the server starts.
		this.setupSaslMechanisms(this.ldapServer);

		// The working directory goes to doDelete before the partition is configured and the
		// service started, so files from an earlier run are not picked up.
		doDelete(directoryService.getWorkingDirectory());

		// configure partition
		this.testPartition = this.configurePartition();
		// Start the directoryService
		this.directoryService.startup();
		// Order matters here. testPartition must already be assigned and the service started,
		// because configureLdapServer asks the admin session for the partition suffix and
		// createFirstServerEntry reads getTestPartition().
		configureLdapServer(this.ldapServer);


		this.ldapServer.addExtendedOperationHandler(new StartTlsHandler());
		this.ldapServer.addExtendedOperationHandler(new StoredProcedureExtendedOperationHandler());

		// The server starts only after every handler is registered, and the parent setUp runs last
		// so it sees a running server.
		this.ldapServer.start();

		super.setUp();

	}


	@Override
	protected void configureLdapData() throws Exception
	{
		final long start = System.currentTimeMillis();
		LOG.info("Loading custom data for embedded ldap " + getLDAPHost() + ":" + getLDAPPort());
		try
		{

			// A missing annotation or an empty resourceFileName fails with
			// IllegalArgumentException. The LDIF is read through getResourceAsStream relative to
			// this class, so a name without a leading slash resolves in this package.
			HybrisLDAPConfAnnotation annot = getClass().getAnnotation(HybrisLDAPConfAnnotation.class);
			if (annot == null)
			{
				throw new IllegalArgumentException("Define annotation HybrisLDAPConfiguration ");
			}

			if (StringUtils.isEmpty(annot.resourceFileName()))
			{
				throw new IllegalArgumentException("Define annotation HybrisLDAPConfiguration#resourceFileName ");
			}

			loadLdif(AbstractEmbeddedLDAPTest.class.getResourceAsStream(annot.resourceFileName()), false);

		}
		finally
		{
			// Runs in finally, so the elapsed time is logged even when loading fails.
			LOG.info("Custom data loaded in " + (System.currentTimeMillis() - start) + " ms.");
		}
	}


	@Override
	protected void configureLdapServer(final LdapServer ldapServer) throws Exception
	{
		super.configureLdapServer(ldapServer);

		// The root entry is added only when the suffix DN does not exist yet, so repeated setup
		// over existing data adds no duplicate.
		if (!this.directoryService.getAdminSession().exists(this.getTestPartition().getSuffixDn()))
		{
			final ServerEntry entryHybris = this.createFirstServerEntry(this.getTestPartition());
			this.directoryService.getAdminSession().add(entryHybris);
		}

	}

	@Override
	protected Partition configurePartition() throws Exception
	{
		// The annotation must be present with rootDNName and partitionName both non-empty. The
		// partition is then created and addIndex is called for objectClass, ou and name before the
		// service starts.
		HybrisLDAPConfAnnotation annot = getClass().getAnnotation(HybrisLDAPConfAnnotation.class);
		if (annot == null)
		{
			throw new IllegalArgumentException("Define annotation HybrisLDAPConfiguration ");
		}
		if (StringUtils.isEmpty(annot.rootDNName()))
		{
			throw new IllegalArgumentException("Define annotation HybrisLDAPConfiguration#rootDNName ");
		}
		if (StringUtils.isEmpty(annot.partitionName()))
		{
			throw new IllegalArgumentException("Define annotation HybrisLDAPConfiguration#partitionName ");
		}

		Partition apachePartition = createPartition(annot.partitionName(), annot.rootDNName());
		addIndex(apachePartition, "objectClass", "ou", "name");
		return apachePartition;
	}

	protected ServerEntry createFirstServerEntry(final Partition partition) throws NamingException
	{
		// The entry takes the partition's suffix as its DN, the object classes top and domain, and
		// the attribute of the first RDN read from getTestPartition(). For the suffix
		// "dc=hybris,dc=de" that attribute is dc=hybris, and a first RDN without '=' throws
		// ArrayIndexOutOfBoundsException.
		final LdapDN ldapNode = new LdapDN(partition.getSuffix());
		final ServerEntry firstEntry = this.directoryService.newEntry(ldapNode);
		firstEntry.add("objectClass", new String[]
		{ "top", "domain" });
		final String[] suffix = this.getTestPartition().getSuffix().split(",");
		firstEntry.add(suffix[0].split("=")[0], new String[]
		{ suffix[0].split("=")[1] });
		return firstEntry;

	}

	@After
	public void clearPartition() throws Exception
	{


		// Runs after each test. When setUp got as far as creating a partition and an admin session
		// exists, the suffix entry is looked up and the partition destroyed.
		if ((getTestPartition() != null) && (directoryService.getAdminSession() != null))
		{
			directoryService.getAdminSession().lookup(getTestPartition().getSuffixDn());
			getTestPartition().destroy();
		}
	}

	private void setupSaslMechanisms(final LdapServer server)
	{
		// Keys are SASL mechanism names; a single NTLM handler instance serves both NTLM and
		// GSS-SPNEGO.
		final Map<String, MechanismHandler> mechanismHandlerMap = new HashMap<String, MechanismHandler>();

		mechanismHandlerMap.put("PLAIN", new PlainMechanismHandler());

		final CramMd5MechanismHandler cramMd5MechanismHandler = new CramMd5MechanismHandler();
		mechanismHandlerMap.put("CRAM-MD5", cramMd5MechanismHandler);

		final DigestMd5MechanismHandler digestMd5MechanismHandler = new DigestMd5MechanismHandler();
		mechanismHandlerMap.put("DIGEST-MD5", digestMd5MechanismHandler);

		final GssapiMechanismHandler gssapiMechanismHandler = new GssapiMechanismHandler();
		mechanismHandlerMap.put("GSSAPI", gssapiMechanismHandler);

		final NtlmMechanismHandler ntlmMechanismHandler = new NtlmMechanismHandler();
		mechanismHandlerMap.put("NTLM", ntlmMechanismHandler);
		mechanismHandlerMap.put("GSS-SPNEGO", ntlmMechanismHandler);

		this.ldapServer.setSaslMechanismHandlers(mechanismHandlerMap);
	}

}
