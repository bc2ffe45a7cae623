// Stand-in for the platform's MediaProcessCronJob item.
package de.hybris.platform.cronjob.jalo;

public class MediaProcessCronJob extends CronJob
{
	// a cron job that processes media
}
