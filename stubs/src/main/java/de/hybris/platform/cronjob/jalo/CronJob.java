// Stand-in for the platform's CronJob item.
package de.hybris.platform.cronjob.jalo;

import de.hybris.platform.jalo.Item;

public class CronJob extends Item
{
	// one run of a job with its settings
}
