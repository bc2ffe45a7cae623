/*
 * Runs as a transactional service-layer test with the real media and model services and a Mockito
 * mock of LDAPManager, so no directory is contacted. One test checks that a cron job whose
 * configuration media is missing or malformed ends with ERROR. The other checks that a group's
 * member value passes through the input filter into the user search filter.
 */
package de.hybris.platform.ldap.jobs.impl;

import de.hybris.platform.core.model.media.MediaModel;
import de.hybris.platform.cronjob.enums.CronJobResult;
import de.hybris.platform.ldap.connection.LDAPGenericObject;
import de.hybris.platform.ldap.jalo.LDAPManager;
import de.hybris.platform.ldap.jobs.LDIFImportJobPerformable;
import de.hybris.platform.ldap.model.ConfigurationMediaModel;
import de.hybris.platform.ldap.model.LDIFGroupImportCronJobModel;
import de.hybris.platform.ldap.model.LDIFImportCronJobModel;
import de.hybris.platform.ldap.model.LDIFMediaModel;
import de.hybris.platform.ldap.util.LDAPInputFilter;
import de.hybris.platform.servicelayer.ServicelayerTransactionalTest;
import de.hybris.platform.servicelayer.media.MediaService;
import de.hybris.platform.servicelayer.model.ModelService;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.naming.directory.BasicAttributes;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

public class DefaultLDIFImportStrategyTest extends ServicelayerTransactionalTest
{
	@Resource
	private MediaService mediaService;

	@Resource
	private ModelService modelService;

	private LDAPManager ldapManager;
	private DefaultLDIFImportStrategy strategy;

	@Before
	public void setUp()
	{
		ldapManager = Mockito.mock(LDAPManager.class);
		strategy = new DefaultLDIFImportStrategy();
		strategy.setLdapManager(ldapManager);
		strategy.setMediaService(mediaService);
		strategy.setModelService(modelService);
	}

	private <T extends MediaModel> T media(final Class<T> type, final String content)
	{
		final T media = modelService.create(type);
		// The code is the class's simple name, and the content is stored in the platform's default
		// charset.
		media.setCode(type.getSimpleName());
		modelService.save(media);
		mediaService.setStreamForMedia(media, new ByteArrayInputStream(content.getBytes()));
		return media;
	}

	@Test
	public void testMissingOrUnreadableConfigurationEndsWithError()
	{
		// The anonymous subclass makes the performable use this strategy with the mocked manager.
		final LDIFImportJobPerformable performable = new LDIFImportJobPerformable()
		{
			@Override
			protected DefaultLDIFImportStrategy lookupLDIFImportStrategy()
			{
				return strategy;
			}
		};
		performable.setModelService(modelService);
		final LDIFImportCronJobModel cronJob = modelService.create(LDIFImportCronJobModel.class);
		cronJob.setLdifFile(media(LDIFMediaModel.class, "dn: ou=a,dc=x\nobjectClass: organizationalUnit\nou: a\n"));

		// The LDIF is valid, but no configuration file is set, so the job ends with ERROR.
		Assert.assertEquals(CronJobResult.ERROR, performable.perform(cronJob).getResult());

		// The configuration XML is cut off, so parsing fails and the job again ends with ERROR.
		cronJob.setConfigFile(media(ConfigurationMediaModel.class, "<configuration><type"));
		Assert.assertEquals(CronJobResult.ERROR, performable.perform(cronJob).getResult());
	}

	@Test
	public void testMemberValueCleansedIntoUserQuery() throws Exception
	{
		// The configuration maps no types; the test is only about the query that is built.
		strategy.setConfigurationMedia(media(ConfigurationMediaModel.class, "<configuration/>"));
		// Replacing '*' with "\2a" makes the filter's effect visible in the expected query.
		strategy.setLdapInputFilter(new LDAPInputFilter()
		{
			@Override
			public String cleanse(final String input)
			{
				return input.replace("*", "\\2a");
			}
		});
		// The stub answers only this base, query and attribute list; {"member"} is what the
		// strategy derives from a RESULTFILTER of "member".
		Mockito.when(ldapManager.browseLDAP("ou=groups", "(cn=*)", new String[]
		{ "member" })).thenReturn(Collections.singletonList(new LDAPGenericObject(null, new BasicAttributes("member", "a*"))));
		final Map<String, String> properties = new HashMap<String, String>();
		properties.put(LDIFGroupImportCronJobModel.SEARCHBASE, "ou=groups");
		properties.put(LDIFGroupImportCronJobModel.LDAPQUERY, "(cn=*)");
		properties.put(LDIFGroupImportCronJobModel.RESULTFILTER, "member");
		// "uid" becomes the attribute name in the per-member user filter.
		properties.put(LDIFGroupImportCronJobModel.USERSEARCHFIELDQUALIFIER, "uid");
		properties.put(LDIFGroupImportCronJobModel.USERROOTDN, "ou=users");

		strategy.executeFileSearchBasedUserImport(properties);

		// USERRESULTFILTER is not set, so it is blank and is passed as null. The query is
		// "(&(objectclass=*)(" + "uid" + "=" + "a\2a" + "))"; the unstubbed call returns Mockito's
		// empty list.
		Mockito.verify(ldapManager).browseLDAP("ou=users", "(&(objectclass=*)(uid=a\\2a))", null);
	}
}
