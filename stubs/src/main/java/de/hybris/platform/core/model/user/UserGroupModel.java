// Stand-in for the platform's UserGroupModel, with the DN the LDAP extension adds.
package de.hybris.platform.core.model.user;

import de.hybris.platform.core.model.ItemModel;

public class UserGroupModel extends ItemModel
{
	public String getDN()
	{
		return getProperty("DN");
	}
}
