/*
 * Runs an LDIF import cron job with a fresh import strategy, after handing it the configuration
 * media. When the import mode is QUERYBASED, it runs a search-based import from the cron job's
 * search base, query and result filter. Otherwise it runs a file-based import of the LDIF media.
 * The outcome becomes a PerformResult, and the strategy's destination media is stored on the cron
 * job in every case.
 */
package de.hybris.platform.ldap.jobs;

import de.hybris.platform.cronjob.enums.CronJobResult;
import de.hybris.platform.cronjob.enums.CronJobStatus;
import de.hybris.platform.ldap.enums.LDIFImportModeEnum;
import de.hybris.platform.ldap.jobs.impl.DefaultLDIFImportStrategy;
import de.hybris.platform.ldap.model.LDIFImportCronJobModel;
import de.hybris.platform.servicelayer.cronjob.AbstractJobPerformable;
import de.hybris.platform.servicelayer.cronjob.PerformResult;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Runs an LDIF import cron job: file-based from its LDIF media, or query-based from an LDAP search.
 */
public abstract class LDIFImportJobPerformable extends AbstractJobPerformable<LDIFImportCronJobModel>
{
	private static final Logger LOG = Logger.getLogger(LDIFImportJobPerformable.class.getName());

	@Override
	public PerformResult perform(final LDIFImportCronJobModel cronJob)
	{
		final DefaultLDIFImportStrategy strategy = lookupLDIFImportStrategy();
		strategy.setConfigurationMedia(cronJob.getConfigFile());
		try
		{
			// Any mode but QUERYBASED, null included, takes the file-based branch.
			if (LDIFImportModeEnum.QUERYBASED.equals(cronJob.getImportmode()))
			{
				final Map<String, String> queryProperties = new HashMap<String, String>();
				queryProperties.put(LDIFImportCronJobModel.SEARCHBASE, cronJob.getSearchbase());
				queryProperties.put(LDIFImportCronJobModel.LDAPQUERY, cronJob.getLdapquery());
				queryProperties.put(LDIFImportCronJobModel.RESULTFILTER, cronJob.getResultfilter());
				strategy.executeFileSearchBasedImport(queryProperties);
			}
			else
			{
				strategy.executeFileBasedImport(cronJob.getLdifFile());
			}
			return new PerformResult(CronJobResult.SUCCESS, CronJobStatus.FINISHED);
		}
		catch (final LDAPImportException e)
		{
			LOG.error(new StringBuilder("LDIF import ").append(cronJob.getCode()).append(" failed").toString(), e);
			// Import failures end as ERROR, still FINISHED, and are logged with the cron job code.
			return new PerformResult(CronJobResult.ERROR, CronJobStatus.FINISHED);
		}
		finally
		{
			// Saved in finally, so a failed run still records whatever destination media the
			// strategy holds.
			cronJob.setDestMedia(strategy.getDestMedia());
			modelService.save(cronJob);
		}
	}

	/**
	 * @return a new strategy for each run (a Spring lookup-method)
	 */
	protected abstract DefaultLDIFImportStrategy lookupLDIFImportStrategy();
}
