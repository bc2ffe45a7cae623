// Stand-in for the platform's MediaProcessCronJobModel.
package de.hybris.platform.cronjob.model;

public class MediaProcessCronJobModel extends CronJobModel
{
	// no attributes of its own are used
}
