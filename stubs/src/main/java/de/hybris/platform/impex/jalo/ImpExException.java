// Stand-in for the platform's ImpExException: an ImpEx script could not be imported.
package de.hybris.platform.impex.jalo;

import de.hybris.platform.jalo.JaloBusinessException;

public class ImpExException extends JaloBusinessException
{
	public ImpExException(final String message)
	{
		super(message);
	}
}
