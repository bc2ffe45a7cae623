/*
 * A checked exception that carries only a message, passed unchanged to Exception.
 */
package de.hybris.platform.ldap.exception;

public class LDAPUnavailableException extends Exception
{

	public LDAPUnavailableException(final String message)
	{
		super(message);
	}

}
