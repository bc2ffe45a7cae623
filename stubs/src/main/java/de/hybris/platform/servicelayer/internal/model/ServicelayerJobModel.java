// Stand-in for the platform's ServicelayerJobModel: a job run by the Spring bean it names.
package de.hybris.platform.servicelayer.internal.model;

import de.hybris.platform.cronjob.model.JobModel;

public class ServicelayerJobModel extends JobModel
{
	public String getSpringId()
	{
		return getProperty("springId");
	}

	public void setSpringId(final String value)
	{
		setProperty("springId", value);
	}
}
