// Stand-in for the platform's PerformResult: how a cron job run ended.
package de.hybris.platform.servicelayer.cronjob;

import de.hybris.platform.cronjob.enums.CronJobResult;
import de.hybris.platform.cronjob.enums.CronJobStatus;

public class PerformResult
{
	private final CronJobResult result;
	private final CronJobStatus status;

	public PerformResult(final CronJobResult result, final CronJobStatus status)
	{
		this.result = result;
		this.status = status;
	}

	public CronJobResult getResult()
	{
		return result;
	}

	public CronJobStatus getStatus()
	{
		return status;
	}
}
