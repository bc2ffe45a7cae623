/*
 * Checked exception carrying only a message about a failed LDAP operation.
 */
package de.hybris.platform.ldap.exception;

public class LDAPOperationException extends Exception
{

	public LDAPOperationException(final String message)
	{
		super(message);
	}

}
