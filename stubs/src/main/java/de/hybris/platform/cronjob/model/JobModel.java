// Stand-in for the platform's JobModel.
package de.hybris.platform.cronjob.model;

import de.hybris.platform.core.model.ItemModel;

public class JobModel extends ItemModel
{
	public void setCode(final String value)
	{
		setProperty("code", value);
	}
}
