// Stand-in for the platform's CronJobStatus.
package de.hybris.platform.cronjob.enums;

public enum CronJobStatus
{
	/**
	 * Only FINISHED here, while the platform's CronJobStatus also has states such as RUNNING and
	 * ABORTED.
	 */
	FINISHED
}
