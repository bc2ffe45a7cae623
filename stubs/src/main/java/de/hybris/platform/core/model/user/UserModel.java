// Stand-in for the platform's UserModel.
package de.hybris.platform.core.model.user;

import de.hybris.platform.core.model.ItemModel;

public class UserModel extends ItemModel
{
	public String getName()
	{
		return getProperty("name");
	}
}
