// Stand-in for the platform's CronJobModel.
package de.hybris.platform.cronjob.model;

import de.hybris.platform.core.model.ItemModel;

public class CronJobModel extends ItemModel
{
	public String getCode()
	{
		return getProperty("code");
	}

	public void setCode(final String value)
	{
		setProperty("code", value);
	}

	public void setJob(final JobModel value)
	{
		setProperty("job", value);
	}
}
