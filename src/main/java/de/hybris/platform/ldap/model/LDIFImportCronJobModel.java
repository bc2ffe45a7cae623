/*
 * Exposes the settings of an LDIF import cron job as typed getter and setter pairs, each pair
 * reading and writing one attribute through the inherited getProperty and setProperty under the
 * qualifier constant declared below. Plain values (search base, query, result filter, import mode)
 * use the one-argument getProperty, while the media references use the overload that names the
 * model class to return. No accessor checks or converts its value.
 */
package de.hybris.platform.ldap.model;

import de.hybris.platform.cronjob.model.MediaProcessCronJobModel;
import de.hybris.platform.impex.model.ImpExMediaModel;
import de.hybris.platform.ldap.enums.LDIFImportModeEnum;

/**
 * Model of the LDIF import cron job: imports users and groups from an LDIF media or an LDAP search.
 */
public class LDIFImportCronJobModel extends MediaProcessCronJobModel
{
	/**
	 * These are the qualifiers of the stored attributes; a getter and its setter must use the same
	 * constant, or a read would miss the value the setter wrote.
	 */
	public static final String SEARCHBASE = "searchbase";
	public static final String LDAPQUERY = "ldapquery";
	public static final String RESULTFILTER = "resultfilter";
	public static final String IMPORTMODE = "importmode";
	public static final String LDIFFILE = "ldifFile";
	public static final String CONFIGFILE = "configFile";
	public static final String DESTMEDIA = "destMedia";

	public String getSearchbase()
	{
		return getProperty(SEARCHBASE);
	}

	public void setSearchbase(final String value)
	{
		setProperty(SEARCHBASE, value);
	}

	public String getLdapquery()
	{
		return getProperty(LDAPQUERY);
	}

	public void setLdapquery(final String value)
	{
		setProperty(LDAPQUERY, value);
	}

	public String getResultfilter()
	{
		return getProperty(RESULTFILTER);
	}

	public void setResultfilter(final String value)
	{
		setProperty(RESULTFILTER, value);
	}

	public LDIFImportModeEnum getImportmode()
	{
		return getProperty(IMPORTMODE);
	}

	public void setImportmode(final LDIFImportModeEnum value)
	{
		setProperty(IMPORTMODE, value);
	}

	public LDIFMediaModel getLdifFile()
	{
		return getProperty(LDIFFILE, LDIFMediaModel.class);
	}

	public void setLdifFile(final LDIFMediaModel value)
	{
		setProperty(LDIFFILE, value);
	}

	public ConfigurationMediaModel getConfigFile()
	{
		return getProperty(CONFIGFILE, ConfigurationMediaModel.class);
	}

	public void setConfigFile(final ConfigurationMediaModel value)
	{
		setProperty(CONFIGFILE, value);
	}

	public ImpExMediaModel getDestMedia()
	{
		return getProperty(DESTMEDIA, ImpExMediaModel.class);
	}

	public void setDestMedia(final ImpExMediaModel value)
	{
		setProperty(DESTMEDIA, value);
	}
}
