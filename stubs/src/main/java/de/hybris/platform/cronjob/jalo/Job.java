// Stand-in for the platform's Job item.
package de.hybris.platform.cronjob.jalo;

import de.hybris.platform.jalo.Item;

public class Job extends Item
{
	// what a cron job runs
}
