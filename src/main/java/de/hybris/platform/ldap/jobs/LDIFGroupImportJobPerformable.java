/*
 * Runs an LDIF group import cron job. A fresh import strategy receives the cron job's
 * configuration media and its six search settings, keyed by the model's attribute qualifiers. It
 * then runs either the user import or the plain search-based import. Whatever the outcome, the
 * strategy's destination media is stored on the cron job and saved.
 */
package de.hybris.platform.ldap.jobs;

import de.hybris.platform.cronjob.enums.CronJobResult;
import de.hybris.platform.cronjob.enums.CronJobStatus;
import de.hybris.platform.ldap.jobs.impl.DefaultLDIFImportStrategy;
import de.hybris.platform.ldap.model.LDIFGroupImportCronJobModel;
import de.hybris.platform.servicelayer.cronjob.AbstractJobPerformable;
import de.hybris.platform.servicelayer.cronjob.PerformResult;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Runs an LDIF group import cron job: imports the groups an LDAP search finds and, with importUsers, their members.
 */
public abstract class LDIFGroupImportJobPerformable extends AbstractJobPerformable<LDIFGroupImportCronJobModel>
{
	private static final Logger LOG = Logger.getLogger(LDIFGroupImportJobPerformable.class.getName());

	@Override
	public PerformResult perform(final LDIFGroupImportCronJobModel cronJob)
	{
		// A new strategy per run, so state such as its destination media comes from this run only.
		final DefaultLDIFImportStrategy strategy = lookupLDIFImportStrategy();
		strategy.setConfigurationMedia(cronJob.getConfigFile());
		final Map<String, String> queryProperties = new HashMap<String, String>();
		// All six entries are put even when null, and the user settings are passed in both
		// branches.
		queryProperties.put(LDIFGroupImportCronJobModel.SEARCHBASE, cronJob.getSearchbase());
		queryProperties.put(LDIFGroupImportCronJobModel.LDAPQUERY, cronJob.getLdapquery());
		queryProperties.put(LDIFGroupImportCronJobModel.RESULTFILTER, cronJob.getResultfilter());
		queryProperties.put(LDIFGroupImportCronJobModel.USERSEARCHFIELDQUALIFIER, cronJob.getUserSearchFieldQualifier());
		queryProperties.put(LDIFGroupImportCronJobModel.USERROOTDN, cronJob.getUserRootDN());
		queryProperties.put(LDIFGroupImportCronJobModel.USERRESULTFILTER, cronJob.getUserResultfilter());
		try
		{
			// Null or FALSE takes the group-only search-based import.
			if (Boolean.TRUE.equals(cronJob.getImportUsers()))
			{
				strategy.executeFileSearchBasedUserImport(queryProperties);
			}
			else
			{
				strategy.executeFileSearchBasedImport(queryProperties);
			}
			return new PerformResult(CronJobResult.SUCCESS, CronJobStatus.FINISHED);
		}
		catch (final LDAPImportException e)
		{
			LOG.error(new StringBuilder("LDIF group import ").append(cronJob.getCode()).append(" failed").toString(), e);
			// An LDAPImportException yields ERROR with status FINISHED; other exceptions
			// propagate, though the finally block still runs.
			return new PerformResult(CronJobResult.ERROR, CronJobStatus.FINISHED);
		}
		finally
		{
			// Runs after success, failure or a propagating exception, so the strategy's
			// destination media is always kept on the cron job; modelService comes from
			// AbstractJobPerformable.
			cronJob.setDestMedia(strategy.getDestMedia());
			modelService.save(cronJob);
		}
	}

	/**
	 * @return a new strategy for each run (a Spring lookup-method)
	 */
	protected abstract DefaultLDIFImportStrategy lookupLDIFImportStrategy();
}
