// Stand-in for the platform's own password check: the user's local password.
package de.hybris.platform.jalo.user;

public class DefaultPasswordCheckingStrategy implements PasswordCheckingStrategy
{
	@Override
	public boolean checkPassword(final User user, final String password)
	{
		return password != null && password.equals(user.getAttribute(User.PASSWORD));
	}
}
