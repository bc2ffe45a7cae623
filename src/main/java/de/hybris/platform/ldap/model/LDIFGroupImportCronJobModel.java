/*
 * Model of the LDIF group import cron job, whose properties are stored and read by qualifier
 * through the generic getProperty and setProperty of its base model. The qualifier constants are
 * the property keys. They also serve as the keys of the query map the group import performable
 * builds.
 */
package de.hybris.platform.ldap.model;

import de.hybris.platform.cronjob.model.MediaProcessCronJobModel;
import de.hybris.platform.impex.model.ImpExMediaModel;

/**
 * Model of the LDIF group import cron job: imports the groups an LDAP search finds, and their members.
 */
public class LDIFGroupImportCronJobModel extends MediaProcessCronJobModel
{
	/**
	 * Search settings for the groups; the performable copies them into its query map.
	 */
	public static final String SEARCHBASE = "searchbase";
	public static final String LDAPQUERY = "ldapquery";
	public static final String RESULTFILTER = "resultfilter";
	/**
	 * Settings for the members: the user search field qualifier, the user root DN and the user
	 * attribute filter.
	 */
	public static final String USERSEARCHFIELDQUALIFIER = "userSearchFieldQualifier";
	public static final String USERROOTDN = "userRootDN";
	public static final String USERRESULTFILTER = "userResultfilter";
	public static final String IMPORTUSERS = "importUsers";
	public static final String CODEEXECUTION = "codeExecution";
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

	public String getUserSearchFieldQualifier()
	{
		return getProperty(USERSEARCHFIELDQUALIFIER);
	}

	public void setUserSearchFieldQualifier(final String value)
	{
		setProperty(USERSEARCHFIELDQUALIFIER, value);
	}

	public String getUserRootDN()
	{
		return getProperty(USERROOTDN);
	}

	public void setUserRootDN(final String value)
	{
		setProperty(USERROOTDN, value);
	}

	public String getUserResultfilter()
	{
		return getProperty(USERRESULTFILTER);
	}

	public void setUserResultfilter(final String value)
	{
		setProperty(USERRESULTFILTER, value);
	}

	/**
	 * Null when never set; the performable treats only TRUE as a request to import users.
	 */
	public Boolean getImportUsers()
	{
		return getProperty(IMPORTUSERS);
	}

	public void setImportUsers(final Boolean value)
	{
		setProperty(IMPORTUSERS, value);
	}

	public void setCodeExecution(final Boolean value)
	{
		setProperty(CODEEXECUTION, value);
	}

	public void setLdifFile(final LDIFMediaModel value)
	{
		setProperty(LDIFFILE, value);
	}

	/**
	 * Typed read that returns the stored value as a ConfigurationMediaModel.
	 */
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

	/**
	 * Written by the import performables in their finally block after every run, with the
	 * strategy's destination media.
	 */
	public void setDestMedia(final ImpExMediaModel value)
	{
		setProperty(DESTMEDIA, value);
	}
}
