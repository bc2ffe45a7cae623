// Stand-in for the platform's JaloItemNotFoundException: an item was not found.
package de.hybris.platform.jalo;

public class JaloItemNotFoundException extends RuntimeException
{
	public JaloItemNotFoundException(final String message)
	{
		super(message);
	}
}
