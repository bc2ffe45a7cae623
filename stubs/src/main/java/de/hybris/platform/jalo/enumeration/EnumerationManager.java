// Stand-in for the platform's EnumerationManager: enumeration types and their values.
package de.hybris.platform.jalo.enumeration;

import de.hybris.platform.jalo.ConsistencyCheckException;
import de.hybris.platform.jalo.JaloItemNotFoundException;
import de.hybris.platform.jalo.type.Type;
import de.hybris.platform.jalo.type.TypeManager;

public class EnumerationManager
{
	private static final EnumerationManager INSTANCE = new EnumerationManager();

	public static EnumerationManager getInstance()
	{
		return INSTANCE;
	}

	public EnumerationType getEnumerationType(final String code)
	{
		final Type type = TypeManager.getInstance().getType(code);
		if (!(type instanceof EnumerationType))
		{
			throw new JaloItemNotFoundException(code + " is no enumeration type");
		}
		return (EnumerationType) type;
	}

	public EnumerationValue getEnumerationValue(final EnumerationType type, final String code)
	{
		final EnumerationValue value = type.getValues().get(code);
		if (value == null)
		{
			throw new JaloItemNotFoundException("no value " + code + " in " + type.getCode());
		}
		return value;
	}

	public synchronized EnumerationValue createEnumerationValue(final EnumerationType type, final String code)
			throws ConsistencyCheckException
	{
		if (type.getValues().containsKey(code))
		{
			throw new ConsistencyCheckException("value " + code + " exists already in " + type.getCode());
		}
		final EnumerationValue value = new EnumerationValue(code);
		type.getValues().put(code, value);
		return value;
	}
}
