package de.hybris.platform.ldap.jalo.security.user;

import de.hybris.platform.jalo.user.DefaultPasswordCheckingStrategy;
import de.hybris.platform.jalo.user.User;
import de.hybris.platform.ldap.constants.GeneratedLDAPConstants;
import de.hybris.platform.ldap.exception.LDAPUnavailableException;
import de.hybris.platform.ldap.jalo.LDAPManager;
import de.hybris.platform.util.Config;

import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Checks the password of an LDAP account (ldapaccount true) by binding as its ldaplogin. Where LDAP refuses it or can't
 * be reached, a user listed in ldap.local.accounts.only (uids separated by ';') is checked locally; users that are no
 * LDAP account always are.
 */
public class LDAPUserPasswordCheckingStrategy extends DefaultPasswordCheckingStrategy
{
	private static final Logger LOG = Logger.getLogger(LDAPUserPasswordCheckingStrategy.class.getName());

	@Override
	public boolean checkPassword(final User user, final String password)
	{
		if (!Boolean.TRUE.equals(user.getAttribute(GeneratedLDAPConstants.Attributes.User.LDAPACCOUNT)))
		{
			return super.checkPassword(user, password);
		}
		try
		{
			if (LDAPManager.getInstance().checkPassword(
					(String) user.getAttribute(GeneratedLDAPConstants.Attributes.User.LDAPLOGIN), password))
			{
				return true;
			}
		}
		catch (final LDAPUnavailableException e)
		{
			LOG.warn(e.getMessage());
		}
		final String localAccounts = Config.getParameter("ldap.local.accounts.only");
		return localAccounts != null && Arrays.asList(localAccounts.split(";")).contains(user.getUID())
				&& super.checkPassword(user, password);
	}
}
