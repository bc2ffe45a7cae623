/*
 * Checked failure of an LDIF import, wrapping its cause with a message.
 */
package de.hybris.platform.ldap.jobs;

public class LDAPImportException extends Exception
{

	public LDAPImportException(final String message, final Throwable cause)
	{
		super(message, cause);
	}

}
