// Stand-in for the platform's EnumerationValue.
package de.hybris.platform.jalo.enumeration;

public class EnumerationValue
{
	private final String code;

	public EnumerationValue(final String code)
	{
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}
}
