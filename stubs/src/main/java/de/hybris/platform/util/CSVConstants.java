// Stand-in for the platform's CSV constants.
package de.hybris.platform.util;

public final class CSVConstants
{
	public static final String DEFAULT_ENCODING = "UTF-8";

	private CSVConstants()
	{
		// constants only
	}
}
