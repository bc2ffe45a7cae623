// Stand-in for the platform's UserGroupModel, with the DN the LDAP extension adds.
package de.hybris.platform.core.model.user;

import de.hybris.platform.core.model.ItemModel;

public class UserGroupModel extends ItemModel
{
	public String getUid()
	{
		return getProperty("uid");
	}

	public void setUid(final String value)
	{
		setProperty("uid", value);
	}

	public String getDN()
	{
		return getProperty("DN");
	}

	public void setDN(final String value)
	{
		setProperty("DN", value);
	}
}
