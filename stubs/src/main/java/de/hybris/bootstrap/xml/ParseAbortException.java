// Stand-in for the platform's ParseAbortException: a configuration file could not be read.
package de.hybris.bootstrap.xml;

public class ParseAbortException extends Exception
{
	public ParseAbortException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
