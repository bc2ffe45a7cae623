// Stand-in for the platform's AbstractJobPerformable: what the cron job service runs for a cron job.
package de.hybris.platform.servicelayer.cronjob;

import de.hybris.platform.cronjob.model.CronJobModel;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;

public abstract class AbstractJobPerformable<T extends CronJobModel>
{
	protected ModelService modelService;
	protected FlexibleSearchService flexibleSearchService;

	public abstract PerformResult perform(T cronJob);

	public void setModelService(final ModelService modelService)
	{
		this.modelService = modelService;
	}

	public void setFlexibleSearchService(final FlexibleSearchService flexibleSearchService)
	{
		this.flexibleSearchService = flexibleSearchService;
	}
}
