// Stand-in for the platform's CronJobResult.
package de.hybris.platform.cronjob.enums;

public enum CronJobResult
{
	/**
	 * Only two results here, while the platform's CronJobResult also has FAILURE and UNKNOWN.
	 */
	SUCCESS, ERROR
}
