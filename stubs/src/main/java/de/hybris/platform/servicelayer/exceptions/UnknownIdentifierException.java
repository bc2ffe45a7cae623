// Stand-in for the platform's UnknownIdentifierException: nothing has the identifier asked for.
package de.hybris.platform.servicelayer.exceptions;

public class UnknownIdentifierException extends RuntimeException
{
	public UnknownIdentifierException(final String message)
	{
		super(message);
	}
}
