/*
 * An LDAPOperationException subtype that carries only a message, passed unchanged to its parent.
 */
package de.hybris.platform.ldap.exception;

public class LDAPNoSuchEntryException extends LDAPOperationException
{

	public LDAPNoSuchEntryException(final String message)
	{
		super(message);
	}


}
