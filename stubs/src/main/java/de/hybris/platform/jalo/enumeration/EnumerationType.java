// Stand-in for the platform's EnumerationType with its values by code.
package de.hybris.platform.jalo.enumeration;

import de.hybris.platform.jalo.type.Type;

import java.util.LinkedHashMap;
import java.util.Map;

public class EnumerationType extends Type
{
	private final Map<String, EnumerationValue> values = new LinkedHashMap<String, EnumerationValue>();

	public EnumerationType(final String code)
	{
		super(code);
	}

	public Map<String, EnumerationValue> getValues()
	{
		return values;
	}
}
