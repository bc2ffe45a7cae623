// Stand-in for the platform's ConsistencyCheckException: an item would break the consistency of the store.
package de.hybris.platform.jalo;

public class ConsistencyCheckException extends JaloBusinessException
{
	public ConsistencyCheckException(final String message)
	{
		super(message);
	}
}
