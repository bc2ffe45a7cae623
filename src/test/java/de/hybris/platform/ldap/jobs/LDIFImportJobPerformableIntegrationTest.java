/*
 * Runs LDIFImportJobPerformable end to end against the service layer, once reading a stored LDIF
 * media and once taking entries from a mocked LDAPManager search. setUp stores a configuration
 * media and an LDIF media under a test catalog version. It wires a DefaultLDIFImportStrategy
 * around the mock and hands that strategy to the performable through an overridden lookup. Each
 * test sets the cron job's import mode, saves it and calls perform, then checks the imported user
 * groups, the destination media or the arguments passed to browseLDAP. For query mode,
 * createLdapListObject parses the same LDIF resource into search results, using the config parsed
 * in setUp.
 */
package de.hybris.platform.ldap.jobs;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.catalog.model.CatalogModel;
import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.jalo.CoreBasicDataCreator;
import de.hybris.platform.ldap.LDIFReader;
import de.hybris.platform.ldap.connection.LDAPGenericObject;
import de.hybris.platform.ldap.enums.LDIFImportModeEnum;
import de.hybris.platform.ldap.jalo.LDAPManager;
import de.hybris.platform.ldap.jalo.configuration.ConfigurationParser;
import de.hybris.platform.ldap.jalo.configuration.valueobject.ConfigValueObject;
import de.hybris.platform.ldap.jobs.impl.DefaultLDIFImportStrategy;
import de.hybris.platform.ldap.model.ConfigurationMediaModel;
import de.hybris.platform.ldap.model.LDIFImportCronJobModel;
import de.hybris.platform.ldap.model.LDIFMediaModel;
import de.hybris.platform.servicelayer.ServicelayerTransactionalTest;
import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;
import de.hybris.platform.servicelayer.internal.model.ServicelayerJobModel;
import de.hybris.platform.servicelayer.media.MediaService;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;
import de.hybris.platform.servicelayer.user.UserService;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentMatcher;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;

@IntegrationTest
public class LDIFImportJobPerformableIntegrationTest extends ServicelayerTransactionalTest
{

	@Resource
	private MediaService mediaService;

	@Resource
	private ModelService modelService;

	@Resource
	private FlexibleSearchService flexibleSearchService;

	@Resource
	private UserService userService;

	/**
	 * Replaced by a Mockito mock in setUp and handed to the strategy, so query-mode tests decide
	 * per test what browseLDAP returns.
	 */
	@Mock
	private LDAPManager ldapManager;

	private LDIFImportCronJobModel cronJob;
	/**
	 * Parsed from the configuration media at the end of setUp; createLdapListObject passes it to
	 * each LDAPGenericObject it builds, so that method depends on setUp having run.
	 */
	private ConfigValueObject config;
	private LDIFImportJobPerformable performable;


	@Before
	public void setUp() throws Exception
	{
		new CoreBasicDataCreator().createEssentialData(Collections.EMPTY_MAP, null);
		// Initialises the @Mock field here, before the strategy below receives it; without this
		// the strategy would be given null.
		MockitoAnnotations.initMocks(this);

		InputStream ldifDataStream = LDIFImportJobPerformableIntegrationTest.class.getResourceAsStream("/test/job/hybris-data.ldif");
		InputStream configDataStream = LDIFImportJobPerformableIntegrationTest.class
				.getResourceAsStream("/test/job/test-configuration.xml");

		// Fails setUp early if either test resource is missing from the classpath, rather than
		// later inside the media service.
		Assert.assertNotNull(ldifDataStream);
		Assert.assertNotNull(configDataStream);

		final DataInputStream configurationDis = new DataInputStream(configDataStream);
		final DataInputStream ldifDis = new DataInputStream(ldifDataStream);

		// Both media below are assigned this catalog version, so the catalog and the version are
		// saved first.
		final CatalogModel catalog = modelService.create(CatalogModel.class);
		catalog.setId("ldifTestCatalog");
		catalog.setName("ldifTestCatalog");
		modelService.save(catalog);

		final CatalogVersionModel version = modelService.create(CatalogVersionModel.class);
		version.setCatalog(catalog);
		version.setVersion("1.0");
		modelService.save(version);

		final ConfigurationMediaModel confMediaModel = modelService.create(ConfigurationMediaModel.class);
		confMediaModel.setCode("confMediaModel");
		confMediaModel.setCatalogVersion(version);
		modelService.save(confMediaModel);

		// The media model is saved before its data stream is attached, and saved again afterwards.
		mediaService.setStreamForMedia(confMediaModel, configurationDis);
		modelService.save(confMediaModel);

		final LDIFMediaModel ldifMediaModel = modelService.create(LDIFMediaModel.class);
		ldifMediaModel.setCode("ldifMediaModel");
		ldifMediaModel.setCatalogVersion(version);
		modelService.save(ldifMediaModel);

		mediaService.setStreamForMedia(ldifMediaModel, ldifDis);
		modelService.save(ldifMediaModel);

		final DefaultLDIFImportStrategy strategy = new DefaultLDIFImportStrategy();
		strategy.setLdapManager(ldapManager);
		strategy.setMediaService(mediaService);
		strategy.setModelService(modelService);

		// Anonymous subclass overriding the strategy lookup, so perform uses the locally wired
		// strategy with the mocked LDAPManager instead of whatever the lookup would otherwise
		// return.
		performable = new LDIFImportJobPerformable()
		{
			@Override
			protected DefaultLDIFImportStrategy lookupLDIFImportStrategy()
			{
				return strategy;
			}
		};
		performable.setFlexibleSearchService(flexibleSearchService);
		performable.setModelService(modelService);

		// The cron job is given this job, which names the performable by spring id, while the
		// tests call perform directly on the local instance.
		final ServicelayerJobModel slayerJob = modelService.create(ServicelayerJobModel.class);
		slayerJob.setCode("ldifImportJobPerformable");
		slayerJob.setSpringId("ldifImportJobPerformable");
		modelService.save(slayerJob);

		cronJob = modelService.create(LDIFImportCronJobModel.class);
		cronJob.setCode("TestLDIFImportCronJob");
		cronJob.setJob(slayerJob);
		cronJob.setConfigFile(confMediaModel);
		cronJob.setLdifFile(ldifMediaModel);
		// Defaults to file-based import with an empty result filter; each test overrides the
		// fields it depends on and saves again.
		cronJob.setImportmode(LDIFImportModeEnum.FILEBASED);
		cronJob.setResultfilter("");

		modelService.save(cronJob);

		// Parses the configuration back out of the stored media, so the config given to the
		// query-mode results matches the configuration media on the cron job.
		final ConfigurationParser parser = new ConfigurationParser();
		parser.parse(mediaService.getStreamFromMedia(confMediaModel));
		config = parser.getConfig();
	}

	@Test
	public void testGenerateImpexFilebased()
	{
		cronJob.setImportmode(LDIFImportModeEnum.FILEBASED);
		modelService.save(cronJob);
		performable.perform(cronJob);
		// Reloads the cron job so that a destination media set during perform is visible on this
		// instance.
		modelService.refresh(cronJob);

		Assert.assertNotNull(cronJob.getDestMedia());

		// Groups are looked up by UID, and their DN attributes are compared with the DNs of the
		// matching entries in the LDIF resource.
		final UserGroupModel userGroupModel1 = userService.getUserGroupForUID("hybris");
		final UserGroupModel userGroupModel2 = userService.getUserGroupForUID("professional services");

		Assert.assertEquals("ou=hybris,dc=hybris,dc=de", userGroupModel1.getDN());
		Assert.assertEquals("ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de", userGroupModel2.getDN());
	}

	@Test
	public void testGenerateImpexQuerybased() throws NamingException, IOException
	{
		cronJob.setImportmode(LDIFImportModeEnum.QUERYBASED);
		modelService.save(cronJob);
		// Any search base, query and attribute array returns the entries parsed from the same LDIF
		// resource, so query mode is expected to produce the same groups and DNs as the file-based
		// test.
		Mockito.when(ldapManager.browseLDAP(Mockito.anyString(), Mockito.anyString(), (String[]) Mockito.any())).thenReturn(
				createLdapListObject());
		performable.perform(cronJob);
		modelService.refresh(cronJob);

		Assert.assertNotNull(cronJob.getDestMedia());

		final UserGroupModel userGroupModel1 = userService.getUserGroupForUID("hybris");
		final UserGroupModel userGroupModel2 = userService.getUserGroupForUID("professional services");

		Assert.assertEquals("ou=hybris,dc=hybris,dc=de", userGroupModel1.getDN());
		Assert.assertEquals("ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de", userGroupModel2.getDN());
	}

	/**
	 * Passes only when UnknownIdentifierException escapes; with an empty search result no group
	 * should be imported, so the final lookup by UID is expected to throw it.
	 */
	@Test(expected = UnknownIdentifierException.class)
	public void testNoDataImpexQuerybased() throws NamingException, IOException
	{
		cronJob.setImportmode(LDIFImportModeEnum.QUERYBASED);
		modelService.save(cronJob);
		Mockito.when(ldapManager.browseLDAP(Mockito.anyString(), Mockito.anyString(), (String[]) Mockito.any())).thenReturn(
				Collections.EMPTY_LIST);
		performable.perform(cronJob);
		modelService.refresh(cronJob);
		Assert.assertNotNull(cronJob.getDestMedia());
		userService.getUserGroupForUID("hybris");
	}

	@Test
	public void testProperAttributesRead() throws NamingException
	{
		// Distinct marker values let the matchers below confirm that each cron job field reaches
		// the matching browseLDAP argument.
		cronJob.setResultfilter("resultFilterOne");
		cronJob.setSearchbase("searchBaseOne");
		cronJob.setLdapquery("ldapQueryOne");
		cronJob.setImportmode(LDIFImportModeEnum.QUERYBASED);
		modelService.save(cronJob);
		Mockito.when(ldapManager.browseLDAP(Mockito.anyString(), Mockito.anyString(), (String[]) Mockito.any())).thenReturn(
				Collections.EMPTY_LIST);
		performable.perform(cronJob);
		// Checks the argument order: search base first, LDAP query second, and third an attribute
		// array that contains the result filter.
		Mockito.verify(ldapManager, Mockito.atLeastOnce()).browseLDAP(Mockito.argThat(searchLdapMatcher()),
				Mockito.argThat(queryLdapMatcher()), Mockito.argThat(resultLdapMatcher()));
	}

	/**
	 * Reads the LDIF resource entry by entry and wraps each Attributes set in an LDAPGenericObject
	 * built with the parsed config; if the resource holds no entries, the list comes back empty.
	 */
	private List<LDAPGenericObject> createLdapListObject() throws NamingException, IOException
	{
		final BufferedReader reader = new BufferedReader(new InputStreamReader(
				LDIFImportJobPerformableIntegrationTest.class.getResourceAsStream("/test/job/hybris-data.ldif")));
		final LDIFReader ldifReader = new LDIFReader(reader);

		Attributes entry = null;
		final List<LDAPGenericObject> ldapSearchResult = new ArrayList<LDAPGenericObject>();
		while ((entry = ldifReader.getNext()) != null)
		{
			// Overrides getValue to render the attributes as LDIF-style text, writing one
			// key-and-value line for each value of each attribute.
			final LDAPGenericObject obj = new LDAPGenericObject(config, entry)
			{
				@Override
				public String getValue()
				{
					final StringBuilder values = new StringBuilder();
					final Map<String, List> attribs = getAttributes();
					for (final Map.Entry<String, List> attribEntry : attribs.entrySet())
					{
						final List list = attribEntry.getValue();
						for (Object entry : list)
						{
							// Array values are written with the double-colon separator and no
							// value text, so an attribute holding one array yields just its key,
							// ':: ' and a newline.
							if (entry.getClass().isArray())
							{
								values.append(attribEntry.getKey()).append(":: ").append("").append("\n");
							}
							else if (entry instanceof String)
							{
								values.append(attribEntry.getKey()).append(": ").append(entry).append("\n");
							}
							else
							{
								// Values that are neither arrays nor strings are written as a
								// fixed placeholder text instead of their own string form.
								entry = "<not a string>";
								values.append(attribEntry.getKey()).append(": ").append(entry).append("\n");
							}
						}
					}

					return values.toString();
				}
			};

			ldapSearchResult.add(obj);
		}
		reader.close();
		return ldapSearchResult;
	}

	/**
	 * Accepts only the exact string ldapQueryOne; any non-String argument, including null, is
	 * rejected.
	 */
	private ArgumentMatcher<String> queryLdapMatcher()
	{
		return new ArgumentMatcher<String>()
		{
			public boolean matches(final Object argument)
			{
				if (!(argument instanceof String))
				{
					return false;
				}
				else if (((String) argument).equals("ldapQueryOne"))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		};
	}

	/**
	 * Built the same way as the query matcher, but accepts only the search base value
	 * searchBaseOne.
	 */
	private ArgumentMatcher<String> searchLdapMatcher()
	{
		return new ArgumentMatcher<String>()
		{
			public boolean matches(final Object argument)
			{
				if (!(argument instanceof String))
				{
					return false;
				}
				else if (((String) argument).equals("searchBaseOne"))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		};
	}

	/**
	 * Accepts any String array that contains resultFilterOne among its elements, whatever its
	 * position or the other entries; for example, an array of cn and resultFilterOne matches.
	 */
	private ArgumentMatcher<String[]> resultLdapMatcher()
	{
		return new ArgumentMatcher<String[]>()
		{
			public boolean matches(final Object argument)
			{
				if (!(argument instanceof String[]))
				{
					return false;
				}
				else if (Arrays.asList((String[]) argument).contains("resultFilterOne"))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		};
	}
}
