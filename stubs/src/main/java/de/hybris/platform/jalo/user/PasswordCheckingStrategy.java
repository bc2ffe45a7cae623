// Stand-in for the platform's PasswordCheckingStrategy, the way User.checkPassword checks a password.
package de.hybris.platform.jalo.user;

public interface PasswordCheckingStrategy
{
	boolean checkPassword(User user, String password);
}
