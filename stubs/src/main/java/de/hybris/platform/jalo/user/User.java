// Stand-in for the platform's User: its password is checked by the strategy the UserManager holds.
package de.hybris.platform.jalo.user;

import de.hybris.platform.jalo.security.Principal;

public class User extends Principal
{
	public static final String PASSWORD = "password";

	public boolean checkPassword(final String password)
	{
		return UserManager.getInstance().getPasswordCheckingStrategy().checkPassword(this, password);
	}

	public void setPassword(final String password)
	{
		setAttribute(PASSWORD, password);
	}
}
