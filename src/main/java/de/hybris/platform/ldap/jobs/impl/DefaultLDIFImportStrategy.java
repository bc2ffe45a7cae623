/*
 * Feeds LDIF into importLDIF from one of three sources. One is an LDIF media read through the
 * media service. The other two are LDAP search results from ldapManager, rendered with
 * LDAPGenericObject.getValue into an in-memory LDIF stream. importLDIF parses the configuration
 * media given earlier through setConfigurationMedia, converts the LDIF into an INSERT_UPDATE ImpEx
 * script, stores the script as a new ImpEx media and imports that media. The services and the
 * configuration media must be set before any execute call, and destMedia is replaced by each
 * import, so one instance carries state from call to call.
 */
package de.hybris.platform.ldap.jobs.impl;

import de.hybris.bootstrap.xml.ParseAbortException;
import de.hybris.platform.core.model.media.MediaModel;
import de.hybris.platform.impex.constants.ImpExConstants;
import de.hybris.platform.impex.jalo.ImpExException;
import de.hybris.platform.impex.jalo.Importer;
import de.hybris.platform.impex.model.ImpExMediaModel;
import de.hybris.platform.ldap.LDIF2ImpExConverter;
import de.hybris.platform.ldap.connection.LDAPGenericObject;
import de.hybris.platform.ldap.jalo.LDAPManager;
import de.hybris.platform.ldap.jalo.configuration.ConfigurationParser;
import de.hybris.platform.ldap.jobs.LDAPImportException;
import de.hybris.platform.ldap.jobs.LDIFImportStrategy;
import de.hybris.platform.ldap.model.ConfigurationMediaModel;
import de.hybris.platform.ldap.model.LDIFGroupImportCronJobModel;
import de.hybris.platform.ldap.model.LDIFMediaModel;
import de.hybris.platform.ldap.util.LDAPInputFilter;
import de.hybris.platform.ldap.util.LDAPInputFilterImpl;
import de.hybris.platform.servicelayer.media.MediaService;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.util.CSVConstants;
import de.hybris.platform.util.CSVReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.naming.NamingException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Imports LDIF, from an LDIF media or from an LDAP search, for one cron job: converts it by the cron job's
 * configuration media into an ImpEx script, keeps the script as ImpEx media and imports it.
 */
public class DefaultLDIFImportStrategy implements LDIFImportStrategy
{
	private static final Logger LOG = Logger.getLogger(DefaultLDIFImportStrategy.class.getName());
	/**
	 * The attribute holding a group's member values; the lookup is case-insensitive through the
	 * attribute map.
	 */
	private static final String MEMBER = "member";

	private LDAPManager ldapManager;
	private MediaService mediaService;
	private ModelService modelService;
	/**
	 * Every member value passes through this filter before it goes into a user search filter.
	 */
	private LDAPInputFilter ldapInputFilter = new LDAPInputFilterImpl();
	private ConfigurationMediaModel configurationMedia;
	/**
	 * Replaced by each import that gets as far as creating its script media; an import that fails
	 * earlier leaves the previous one here.
	 */
	private ImpExMediaModel destMedia;

	@Override
	public void executeFileBasedImport(final LDIFMediaModel ldifMediaModel) throws LDAPImportException
	{
		importLDIF(read(ldifMediaModel));
	}

	@Override
	public void executeFileSearchBasedImport(final Map<String, String> queryProperties) throws LDAPImportException
	{
		// Imports only the entries the one search returns; member values are not followed.
		importLDIF(toLDIF(search(queryProperties.get(LDIFGroupImportCronJobModel.SEARCHBASE),
				queryProperties.get(LDIFGroupImportCronJobModel.LDAPQUERY),
				queryProperties.get(LDIFGroupImportCronJobModel.RESULTFILTER))));
	}

	@Override
	public void executeFileSearchBasedUserImport(final Map<String, String> queryProperties) throws LDAPImportException
	{
		final String resultFilter = queryProperties.get(LDIFGroupImportCronJobModel.RESULTFILTER);
		final List<LDAPGenericObject> groups = search(queryProperties.get(LDIFGroupImportCronJobModel.SEARCHBASE),
				queryProperties.get(LDIFGroupImportCronJobModel.LDAPQUERY), resultFilter);
		// The group entries themselves are imported too, and they come before their users in the
		// LDIF.
		final List<LDAPGenericObject> entries = new ArrayList<LDAPGenericObject>(groups);
		// Members are followed only when the result filter names "member" (case-insensitive,
		// trimmed; for example "cn, Member"), because only then is the attribute requested. With a
		// null filter no members are followed.
		if (resultFilter != null && containsIgnoreCase(resultFilter.split(","), MEMBER))
		{
			for (final LDAPGenericObject group : groups)
			{
				final Collection<?> members = group.getAttributes().get(MEMBER);
				// A group without a member attribute contributes only itself.
				for (final Object member : members == null ? new ArrayList<Object>() : members)
				{
					// For member "a*", qualifier "uid" and a filter that maps '*' to "\2a", this
					// builds "(&(objectclass=*)(uid=a\2a))".
					final String query = new StringBuilder("(&(objectclass=*)(")
							.append(queryProperties.get(LDIFGroupImportCronJobModel.USERSEARCHFIELDQUALIFIER)).append('=')
							.append(ldapInputFilter.cleanse(String.valueOf(member))).append("))").toString();
					// Runs one search per member value, so a user who belongs to several groups is
					// searched and added once for each group.
					entries.addAll(search(queryProperties.get(LDIFGroupImportCronJobModel.USERROOTDN), query,
							queryProperties.get(LDIFGroupImportCronJobModel.USERRESULTFILTER)));
				}
			}
		}
		importLDIF(toLDIF(entries));
	}

	private List<LDAPGenericObject> search(final String searchBase, final String query, final String resultFilter)
			throws LDAPImportException
	{
		// A blank filter is passed as null. Otherwise the comma-separated names are trimmed, so
		// "cn, member" becomes {"cn", "member"}.
		final String[] attributes = StringUtils.isBlank(resultFilter) ? null : StringUtils.stripAll(resultFilter.split(","));
		try
		{
			return ldapManager.browseLDAP(searchBase, query, attributes);
		}
		catch (final NamingException e)
		{
			// The message carries the query and the search base of the failed search.
			throw new LDAPImportException(new StringBuilder("LDAP search ").append(query).append(" under ").append(searchBase)
					.append(" failed").toString(), e);
		}
	}

	/**
	 * Only the array elements are trimmed, not the wanted value.
	 */
	private static boolean containsIgnoreCase(final String[] values, final String wanted)
	{
		for (final String value : values)
		{
			if (wanted.equalsIgnoreCase(value.trim()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * getValue ends each line with '\n', and the extra '\n' leaves a blank line between records.
	 * The whole text is held in memory as UTF-8; an empty list gives an empty stream.
	 */
	private static InputStream toLDIF(final List<LDAPGenericObject> entries)
	{
		final StringBuilder ldif = new StringBuilder();
		for (final LDAPGenericObject entry : entries)
		{
			ldif.append(entry.getValue()).append('\n');
		}
		return new ByteArrayInputStream(ldif.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Any RuntimeException from the media service becomes an LDAPImportException naming the media
	 * code, or null when no media is given.
	 */
	private InputStream read(final MediaModel media) throws LDAPImportException
	{
		try
		{
			return mediaService.getStreamFromMedia(media);
		}
		catch (final RuntimeException e)
		{
			throw new LDAPImportException("cannot read media " + (media == null ? null : media.getCode()), e);
		}
	}

	private void importLDIF(final InputStream ldif) throws LDAPImportException
	{
		// The configuration is opened after the LDIF stream is bound. If reading it fails, the
		// LDIF stream is still closed, and both streams are closed when parsing or importing
		// fails.
		try (final InputStream source = ldif; final InputStream configuration = read(configurationMedia))
		{
			final ConfigurationParser parser = new ConfigurationParser();
			parser.parse(configuration);
			final LDIF2ImpExConverter converter = new LDIF2ImpExConverter(source, parser.getConfig());
			// The whole script is built in memory before anything is stored.
			converter.generateImpExScript(ImpExConstants.Syntax.Mode.INSERT_UPDATE);

			destMedia = modelService.create(ImpExMediaModel.class);
			// A random UUID in the code gives each import its own media, so repeated imports do
			// not reuse a code.
			destMedia.setCode("ldifImport_" + UUID.randomUUID());
			modelService.save(destMedia);
			mediaService.setStreamForMedia(destMedia,
					new ByteArrayInputStream(converter.getExportAsString().getBytes(StandardCharsets.UTF_8)));
			modelService.save(destMedia);
			if (LOG.isDebugEnabled())
			{
				LOG.debug(new StringBuilder("importing ").append(destMedia.getCode()).toString());
			}
			// The import reads the script back from the stored media, so it runs on exactly the
			// text that was kept; the stream is closed afterwards.
			try (final InputStream script = read(destMedia))
			{
				new Importer(new CSVReader(script, CSVConstants.DEFAULT_ENCODING)).importAll();
			}
		}
		catch (final ParseAbortException | IOException | ImpExException e)
		{
			throw new LDAPImportException("LDIF import failed: " + e.getMessage(), e);
		}
	}

	/**
	 * The script media of the last import that got as far as creating one; null before that.
	 */
	public ImpExMediaModel getDestMedia()
	{
		return destMedia;
	}

	public void setConfigurationMedia(final ConfigurationMediaModel configurationMedia)
	{
		this.configurationMedia = configurationMedia;
	}

	public void setLdapManager(final LDAPManager ldapManager)
	{
		this.ldapManager = ldapManager;
	}

	public void setMediaService(final MediaService mediaService)
	{
		this.mediaService = mediaService;
	}

	public void setModelService(final ModelService modelService)
	{
		this.modelService = modelService;
	}

	public void setLdapInputFilter(final LDAPInputFilter ldapInputFilter)
	{
		this.ldapInputFilter = ldapInputFilter;
	}
}
