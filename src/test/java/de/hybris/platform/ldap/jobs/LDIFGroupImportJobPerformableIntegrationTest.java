/*
 * Exercises the LDIF group import job against a real service layer while the LDAP directory is
 * replaced by a mocked LDAPManager. setUp stores a configuration XML and an LDIF file as media,
 * wires an import strategy holding the mock into the performable, and prepares a cron job pointing
 * at both media. Each test then adjusts cron job attributes, saves them, stubs browseLDAP (usually
 * through mockLdapAnswer), and calls perform. Afterwards it checks the destination media, the
 * imported groups and users, and which search base, query and result filter reached the mock.
 */
package de.hybris.platform.ldap.jobs;

import static org.mockito.Mockito.any;
import static org.mockito.Mockito.anyString;
import static org.mockito.Mockito.argThat;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.catalog.model.CatalogModel;
import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.jalo.CoreBasicDataCreator;
import de.hybris.platform.ldap.LDIFReader;
import de.hybris.platform.ldap.connection.LDAPGenericObject;
import de.hybris.platform.ldap.jalo.LDAPManager;
import de.hybris.platform.ldap.jalo.configuration.ConfigurationParser;
import de.hybris.platform.ldap.jalo.configuration.valueobject.ConfigValueObject;
import de.hybris.platform.ldap.jobs.impl.DefaultLDIFImportStrategy;
import de.hybris.platform.ldap.model.ConfigurationMediaModel;
import de.hybris.platform.ldap.model.LDIFGroupImportCronJobModel;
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
import java.util.Collection;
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
import org.mockito.MockitoAnnotations;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

/**
 *
 * Itests for the LDIF import
 *
 */
@IntegrationTest
public class LDIFGroupImportJobPerformableIntegrationTest extends ServicelayerTransactionalTest
{
	@Resource
	private MediaService mediaService;

	@Resource
	private ModelService modelService;

	@Resource
	private UserService userService;

	@Resource
	private FlexibleSearchService flexibleSearchService;

	/**
	 * Parsed from the configuration media at the end of setUp; createLdapListObject needs it to
	 * build every LDAPGenericObject the mock returns.
	 */
	private ConfigValueObject config;

	private LDIFGroupImportCronJobModel cronJob;

	private LDIFGroupImportJobPerformable performable;

	/**
	 * Filled by MockitoAnnotations.initMocks in setUp; every LDAP search the strategy makes ends
	 * here.
	 */
	@Mock
	private LDAPManager ldapManager;

	@Before
	public void setUp() throws Exception
	{
		// Essential data is created first, before any catalog, media or job model is saved.
		new CoreBasicDataCreator().createEssentialData(Collections.EMPTY_MAP, null);
		// Must run before the mock is handed to the strategy below, otherwise the field would
		// still be null.
		MockitoAnnotations.initMocks(this);
		// The LDIF resource is loaded twice: here it becomes the cron job's LDIF media, and
		// createLdapListObject reads it again to build mocked search results.
		final InputStream ldifDataStream = LDIFImportJobPerformableIntegrationTest.class
				.getResourceAsStream("/test/job/hybris-data.ldif");
		final InputStream configDataStream = LDIFImportJobPerformableIntegrationTest.class
				.getResourceAsStream("/test/job/test-configuration.xml");
		Assert.assertNotNull(ldifDataStream);
		Assert.assertNotNull(configDataStream);


		final DataInputStream configurationDis = new DataInputStream(configDataStream);
		final DataInputStream ldifDis = new DataInputStream(ldifDataStream);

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
		// The media is saved once before its stream is attached and saved again afterwards.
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

		// The override makes perform use this locally built strategy and its mocked LDAPManager.
		performable = new LDIFGroupImportJobPerformable()
		{
			@Override
			protected DefaultLDIFImportStrategy lookupLDIFImportStrategy()
			{
				return strategy;
			}

		};
		performable.setFlexibleSearchService(flexibleSearchService);
		performable.setModelService(modelService);

		final ServicelayerJobModel slayerJob = new ServicelayerJobModel();
		slayerJob.setSpringId("ldifGroupImportJobPerformable");
		slayerJob.setCode("ldifGroupImportJobPerformable");
		modelService.save(slayerJob);

		cronJob = modelService.create(LDIFGroupImportCronJobModel.class);
		cronJob.setCode("TestLDIFGroupImportCronJob");
		cronJob.setJob(slayerJob);
		cronJob.setConfigFile(confMediaModel);
		cronJob.setLdifFile(ldifMediaModel);
		cronJob.setCodeExecution(Boolean.TRUE);
		// The member query that later tests match on,
		// (&(objectclass=*)(distinguishedName=ldifTestMember)), uses this same attribute name.
		cronJob.setUserResultfilter("distinguishedName");
		cronJob.setUserSearchFieldQualifier("distinguishedName");

		final ConfigurationParser parser = new ConfigurationParser();
		// The configuration is read back from the stored media, so config reflects what the
		// strategy receives.
		parser.parse(mediaService.getStreamFromMedia(confMediaModel));
		config = parser.getConfig();
	}

	@Test
	public void testImportUserModeFalseNoMembers() throws NamingException, IOException
	{
		// The result filter stays unset and the mock returns the full data set, so the group and
		// user from the LDIF data are expected to exist after the import.
		cronJob.setImportUsers(Boolean.TRUE);
		modelService.save(cronJob);
		//when the other attributes are in place the import should proceed normally
		mockLdapAnswer(false);

		performable.perform(cronJob);

		modelService.refresh(cronJob);
		Assert.assertNotNull(cronJob.getDestMedia());

		final UserGroupModel userGroupModel1 = userService.getUserGroupForUID("hybris");
		final UserModel userModel1 = userService.getUserForUID("cn=SecondTestLdapUser,ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de");

		Assert.assertEquals("ou=hybris,dc=hybris,dc=de", userGroupModel1.getDN());
		Assert.assertEquals("SecondTestLdapUser | hybris", userModel1.getName());

	}

	@Test(expected = UnknownIdentifierException.class)
	public void testImportUserModeFalseNoData() throws NamingException, IOException
	{
		cronJob.setImportUsers(Boolean.TRUE);
		modelService.save(cronJob);
		//when the LDAP answer is empty no user group gets imported
		mockLdapAnswer(true);

		performable.perform(cronJob);

		modelService.refresh(cronJob);
		// This call is the point expected to throw; the test fails if the group was created.
		userService.getUserGroupForUID("students");

	}

	@Test
	public void testImportUserModeTrueMembersQualifier() throws NamingException, IOException
	{
		cronJob.setImportUsers(Boolean.TRUE);
		// Because the result filter contains member, the job is expected to issue the member
		// query. mockLdapAnswer answers that query with the separate user import data, which is
		// why the students group appears.
		cronJob.setResultfilter("member,something,nothing");
		modelService.save(cronJob);
		mockLdapAnswer(false);
		performable.perform(cronJob);

		modelService.refresh(cronJob);
		Assert.assertNotNull(cronJob.getDestMedia());
		verify(ldapManager, atLeastOnce()).browseLDAP(anyString(), anyString(), (String[]) any());

		//matching the query argument we know that we asked member values of UserGroupModels to construct the ldap query
		verify(ldapManager, atLeastOnce()).browseLDAP(anyString(), argThat(ldapMatcher("(&(objectclass=*)(distinguishedName=ldifTestMember))")), (String[]) any());

		final UserGroupModel userGroupModel2 = userService.getUserGroupForUID("students");
		Assert.assertEquals("ou=students,ou=hybris users,ou=hybris,dc=hybris,dc=de", userGroupModel2.getDN());

		final UserGroupModel userGroupModel1 = userService.getUserGroupForUID("hybris");
		final UserModel userModel1 = userService.getUserForUID("cn=SecondTestLdapUser,ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de");

		Assert.assertEquals("ou=hybris,dc=hybris,dc=de", userGroupModel1.getDN());
		Assert.assertEquals("SecondTestLdapUser | hybris", userModel1.getName());

	}


	@Test
	public void testImportUserModeTrueNoMembers() throws NamingException, IOException
	{
		cronJob.setImportUsers(Boolean.TRUE);
		// Without member in the result filter, the member query must never reach the mock.
		cronJob.setResultfilter("something,nothing");
		modelService.save(cronJob);
		mockLdapAnswer(false);
		performable.perform(cronJob);

		modelService.refresh(cronJob);
		Assert.assertNotNull(cronJob.getDestMedia());
		verify(ldapManager, atLeastOnce()).browseLDAP(anyString(), anyString(), (String[]) any());

		//matching the query argument we know that we did not ask member values of UserGroupModels to construct the ldap query
		verify(ldapManager, never()).browseLDAP(anyString(), argThat(ldapMatcher("(&(objectclass=*)(distinguishedName=ldifTestMember))")), (String[]) any());

		final UserGroupModel userGroupModel1 = userService.getUserGroupForUID("hybris");
		final UserModel userModel1 = userService.getUserForUID("cn=SecondTestLdapUser,ou=professional services,ou=hybris users,ou=hybris,dc=hybris,dc=de");

		Assert.assertEquals("ou=hybris,dc=hybris,dc=de", userGroupModel1.getDN());
		Assert.assertEquals("SecondTestLdapUser | hybris", userModel1.getName());

	}

	@Test(expected = UnknownIdentifierException.class)
	public void testImportUserModeTrueNoData() throws NamingException, IOException
	{

		// The object and list built here are not passed to the mock; the empty answer comes from
		// mockLdapAnswer(true).
		final LDAPGenericObject obj = new LDAPGenericObject(config);

		final List<LDAPGenericObject> ldapSearchResult = new ArrayList<LDAPGenericObject>();
		ldapSearchResult.add(obj);

		cronJob.setImportUsers(Boolean.TRUE);
		cronJob.setResultfilter("member,something,nothing");
		modelService.save(cronJob);

		mockLdapAnswer(true);

		performable.perform(cronJob);

		modelService.refresh(cronJob);
		// These checks must pass before the lookup at the end throws the expected exception.
		Assert.assertNotNull(cronJob.getDestMedia());

		verify(ldapManager, atLeastOnce()).browseLDAP(anyString(), anyString(), (String[]) any());

		userService.getUserGroupForUID("students");
	}

	@Test
	public void testImportUserModeFalseMembers() throws NamingException, IOException
	{
		// With user import switched off, a result filter of member alone must still not produce
		// the member query.
		cronJob.setImportUsers(Boolean.FALSE);
		cronJob.setResultfilter("member");
		modelService.save(cronJob);
		mockLdapAnswer(false);
		performable.perform(cronJob);


		modelService.refresh(cronJob);
		Assert.assertNotNull(cronJob.getDestMedia());

		//matching the query argument we know that we do not ask member values of UserGroupModels to construct the ldap query even if it has been provided
		verify(ldapManager, atLeastOnce()).browseLDAP(anyString(), anyString(), (String[]) any());
		verify(ldapManager, never()).browseLDAP(anyString(), argThat(ldapMatcher("(&(objectclass=*)(distinguishedName=ldifTestMember))")), (String[]) any());

	}

	@Test
	public void testProperAttributesFilebased() throws NamingException
	{
		cronJob.setResultfilter("resultFilterOne");
		cronJob.setSearchbase("searchBaseOne");
		cronJob.setLdapquery("ldapQueryOne");
		cronJob.setImportUsers(Boolean.TRUE);
		modelService.save(cronJob);
		// The search results do not matter here, so every call gets an empty list; only the
		// arguments passed through are verified.
		when(ldapManager.browseLDAP(anyString(), anyString(), (String[]) any())).thenReturn(Collections.EMPTY_LIST);
		performable.perform(cronJob);
		//the search base, query and result filter of the cron job are passed on to the ldap search
		verify(ldapManager, atLeastOnce()).browseLDAP(argThat(ldapMatcher("searchBaseOne")), argThat(ldapMatcher("ldapQueryOne")), argThat(resultLdapMatcher()));
	}

	/**
	 * Reads LDIF entries from a classpath resource until LDIFReader.getNext returns null, wrapping
	 * each entry as an LDAPGenericObject built with config. Each call re-reads the file, so every
	 * mocked answer gets fresh objects.
	 */
	private List<LDAPGenericObject> createLdapListObject(final String resourceFile) throws NamingException, IOException
	{
		final BufferedReader reader = new BufferedReader(new InputStreamReader(LDIFImportJobPerformableIntegrationTest.class
				.getResourceAsStream(resourceFile)));

		final LDIFReader ldifReader = new LDIFReader(reader);
		Attributes entry = null;
		final List<LDAPGenericObject> ldapSearchResult = new ArrayList<LDAPGenericObject>();


		while ((entry = ldifReader.getNext()) != null)
		{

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
						for (Object value : list)
						{
							if (value.getClass().isArray())
							{
								values.append(attribEntry.getKey()).append(":: ").append("").append("\n");
							}
							else if (value instanceof String)
							{
								values.append(attribEntry.getKey()).append(": ").append(value).append("\n");
							}
							else
							{
								value = "<not a string>";
								values.append(attribEntry.getKey()).append(": ").append(value).append("\n");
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
	 * Stubs every browseLDAP call with an answer chosen by the query argument. The member query
	 * always gets the user import data. Any other query gets either an empty list or the main LDIF
	 * data, depending on emptyAnswer. It must be called after setUp and before perform.
	 */
	private void mockLdapAnswer(final boolean emptyAnswer) throws NamingException
	{
		doAnswer(new Answer<Collection<LDAPGenericObject>>()
		{
			@Override
			public Collection<LDAPGenericObject> answer(final InvocationOnMock invocation) throws Throwable
			{
				final Object[] args = invocation.getArguments();
				// args[1] is the LDAP query. It is compared exactly, so any difference in spacing
				// or case falls through to the default branch.
				if (args[1] != null && args[1].equals("(&(objectclass=*)(distinguishedName=ldifTestMember))"))
				{
					return createLdapListObject("/test/job/hybris-userimport-data.ldif");
				}
				else
				{
					if (emptyAnswer)
					{
						return Collections.EMPTY_LIST;
					}
					return createLdapListObject("/test/job/hybris-data.ldif");
				}
			}
		}).when(ldapManager).browseLDAP(anyString(), anyString(), (String[]) any());
	}

	/**
	 * Matches only a String exactly equal to attrib. A null or non-String argument does not match,
	 * so verify with never() also ignores such calls.
	 */
	private ArgumentMatcher<String> ldapMatcher(final String attrib)
	{
		return new ArgumentMatcher<String>()
		{

			@Override
			public boolean matches(final Object argument)
			{
				if (!(argument instanceof String))
				{
					return false;
				}
				if (((String) argument).equals(attrib))
				{
					return true;
				}
				return false;
			}


		};
	}

	/**
	 * Matches a result attribute array that contains resultFilterOne anywhere in it; other entries
	 * are ignored, and a non-array argument does not match.
	 */
	private ArgumentMatcher<String[]> resultLdapMatcher()
	{
		return new ArgumentMatcher<String[]>()
		{

			@Override
			public boolean matches(final Object argument)
			{
				if (!(argument instanceof String[]))
				{
					return false;
				}
				if (Arrays.asList((String[]) argument).contains("resultFilterOne"))
				{
					return true;
				}
				return false;
			}


		};
	}
}
