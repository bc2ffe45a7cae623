// Stand-in for the platform's JaloInvalidParameterException: an invalid parameter.
package de.hybris.platform.jalo;

public class JaloInvalidParameterException extends RuntimeException
{
	public JaloInvalidParameterException(final String message)
	{
		super(message);
	}
}
