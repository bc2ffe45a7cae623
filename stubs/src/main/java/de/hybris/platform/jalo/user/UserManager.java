// Stand-in for the platform's UserManager: finds users and groups by uid and holds the password checking strategy.
package de.hybris.platform.jalo.user;

import de.hybris.platform.core.Registry;
import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.type.TypeManager;

import java.util.Collections;
import java.util.List;

public class UserManager
{
	private static final UserManager INSTANCE = new UserManager();
	private PasswordCheckingStrategy passwordCheckingStrategy = new DefaultPasswordCheckingStrategy();

	public static UserManager getInstance()
	{
		return INSTANCE;
	}

	public PasswordCheckingStrategy getPasswordCheckingStrategy()
	{
		return passwordCheckingStrategy;
	}

	public void setPasswordCheckingStrategy(final PasswordCheckingStrategy passwordCheckingStrategy)
	{
		this.passwordCheckingStrategy = passwordCheckingStrategy;
	}

	/**
	 * Returns null when no user has the login, while the platform's UserManager throws
	 * JaloItemNotFoundException instead.
	 */
	public User getUserByLogin(final String login)
	{
		return (User) find("User", login);
	}

	public UserGroup getUserGroupByGroupID(final String groupID)
	{
		return (UserGroup) find("UserGroup", groupID);
	}

	private Item find(final String typeCode, final String uid)
	{
		final List<Item> found = Registry.getCurrentTenant().findItems(TypeManager.getInstance().getComposedType(typeCode),
				Collections.singletonMap("uid", uid));
		return found.isEmpty() ? null : found.get(0);
	}
}
