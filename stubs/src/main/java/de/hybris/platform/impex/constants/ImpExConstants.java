// Stand-in for the platform's ImpEx constants.
package de.hybris.platform.impex.constants;

public final class ImpExConstants
{
	public interface Syntax
	{
		interface Mode
		{
			String INSERT_UPDATE = "INSERT_UPDATE";
		}
	}

	private ImpExConstants()
	{
		// constants only
	}
}
