// Stand-in for the platform's UserService: users and user groups by uid.
package de.hybris.platform.servicelayer.user;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.user.UserManager;
import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;

public class UserService
{
	public UserGroupModel getUserGroupForUID(final String uid)
	{
		return found(UserManager.getInstance().getUserGroupByGroupID(uid), UserGroupModel.class, uid);
	}

	public UserModel getUserForUID(final String uid)
	{
		return found(UserManager.getInstance().getUserByLogin(uid), UserModel.class, uid);
	}

	private static <T extends ItemModel> T found(final Item item, final Class<T> modelClass, final String uid)
	{
		if (item == null)
		{
			throw new UnknownIdentifierException("no " + modelClass.getSimpleName() + " with uid " + uid);
		}
		return ItemModel.get(item, modelClass);
	}
}
