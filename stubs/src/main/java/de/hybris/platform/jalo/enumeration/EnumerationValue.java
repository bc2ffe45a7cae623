// Stand-in for the platform's EnumerationValue.
package de.hybris.platform.jalo.enumeration;

public class EnumerationValue
{
	private final EnumerationType type;
	private final String code;

	public EnumerationValue(final EnumerationType type, final String code)
	{
		this.type = type;
		this.code = code;
	}

	public EnumerationType getEnumerationType()
	{
		return type;
	}

	public String getCode()
	{
		return code;
	}
}
