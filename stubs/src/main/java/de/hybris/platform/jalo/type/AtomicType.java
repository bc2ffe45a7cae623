// Stand-in for the platform's AtomicType: a Java value type such as java.lang.Boolean.
package de.hybris.platform.jalo.type;

import de.hybris.platform.jalo.JaloInvalidParameterException;

public class AtomicType extends Type
{
	private final Class<?> javaClass;

	public AtomicType(final Class<?> javaClass)
	{
		super(javaClass.getName());
		this.javaClass = javaClass;
	}

	/**
	 * @return the value written as text, converted to this type
	 */
	public Object convert(final String text)
	{
		if (javaClass == String.class)
		{
			return text;
		}
		if (javaClass == Boolean.class)
		{
			return Boolean.valueOf(text.trim());
		}
		throw new JaloInvalidParameterException("cannot convert to " + getCode());
	}
}
