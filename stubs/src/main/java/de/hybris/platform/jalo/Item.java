// Stand-in for the platform's Jalo Item: a stored item of a composed type with its attribute values by qualifier (case-insensitive).
package de.hybris.platform.jalo;

import de.hybris.platform.jalo.type.ComposedType;

import java.util.Map;
import java.util.TreeMap;

public class Item
{
	public static final String PK = "pk";

	private final Map<String, Object> attributes = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
	private ComposedType composedType;

	public ComposedType getComposedType()
	{
		return composedType;
	}

	public void setComposedType(final ComposedType composedType)
	{
		this.composedType = composedType;
	}

	public Object getAttribute(final String qualifier)
	{
		return attributes.get(qualifier);
	}

	public void setAttribute(final String qualifier, final Object value)
	{
		if (value == null)
		{
			attributes.remove(qualifier);
		}
		else
		{
			attributes.put(qualifier, value);
		}
	}

	@Override
	public String toString()
	{
		return new StringBuilder(composedType == null ? "Item" : composedType.getCode()).append(attributes).toString();
	}
}
