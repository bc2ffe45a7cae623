// Stand-in for the platform's JaloBusinessException: a business rule of the platform refused an operation.
package de.hybris.platform.jalo;

public class JaloBusinessException extends Exception
{
	public JaloBusinessException(final String message)
	{
		super(message);
	}
}
