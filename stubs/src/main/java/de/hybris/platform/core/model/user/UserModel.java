// Stand-in for the platform's UserModel.
package de.hybris.platform.core.model.user;

import de.hybris.platform.core.model.ItemModel;

public class UserModel extends ItemModel
{
	public String getUid()
	{
		return getProperty("uid");
	}

	public void setUid(final String value)
	{
		setProperty("uid", value);
	}

	public String getName()
	{
		return getProperty("name");
	}

	public void setName(final String value)
	{
		setProperty("name", value);
	}
}
