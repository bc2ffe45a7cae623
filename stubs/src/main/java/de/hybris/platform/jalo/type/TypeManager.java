// Stand-in for the platform's TypeManager: the types by code (case-insensitive).
package de.hybris.platform.jalo.type;

import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.JaloBusinessException;
import de.hybris.platform.jalo.JaloItemNotFoundException;
import de.hybris.platform.jalo.enumeration.EnumerationType;

import java.util.Map;
import java.util.TreeMap;

public class TypeManager
{
	/**
	 * A single static instance keeps every type in an in-memory map, where the platform keeps
	 * types in its database, so clearing the tenant leaves these types in place.
	 */
	private static final TypeManager INSTANCE = new TypeManager();
	private final Map<String, Type> types = new TreeMap<String, Type>(String.CASE_INSENSITIVE_ORDER);

	public static TypeManager getInstance()
	{
		return INSTANCE;
	}

	public synchronized Type getType(final String code)
	{
		final Type type = types.get(code);
		if (type == null)
		{
			throw new JaloItemNotFoundException("no type " + code);
		}
		return type;
	}

	public ComposedType getComposedType(final String code)
	{
		return (ComposedType) getType(code);
	}

	public synchronized ComposedType getComposedType(final Class<? extends Item> jaloClass)
	{
		for (final Type type : types.values())
		{
			if (type instanceof ComposedType && ((ComposedType) type).getJaloClass() == jaloClass)
			{
				return (ComposedType) type;
			}
		}
		throw new JaloItemNotFoundException("no type of " + jaloClass);
	}

	public void createAtomicType(final Class<?> javaClass) throws JaloBusinessException
	{
		add(new AtomicType(javaClass));
	}

	public void createComposedType(final String code, final String superTypeCode, final Class<? extends Item> jaloClass)
			throws JaloBusinessException
	{
		add(new ComposedType(code, superTypeCode == null ? null : getComposedType(superTypeCode), jaloClass));
	}

	public void createCollectionType(final String code, final String elementTypeCode) throws JaloBusinessException
	{
		add(new CollectionType(code, getType(elementTypeCode)));
	}

	public void createEnumerationType(final String code) throws JaloBusinessException
	{
		add(new EnumerationType(code));
	}

	public void createAttribute(final String typeCode, final String qualifier, final String attributeTypeCode)
	{
		getComposedType(typeCode).addAttribute(new AttributeDescriptor(qualifier, getType(attributeTypeCode)));
	}

	private synchronized void add(final Type type) throws JaloBusinessException
	{
		if (types.containsKey(type.getCode()))
		{
			throw new JaloBusinessException("type " + type.getCode() + " exists already");
		}
		types.put(type.getCode(), type);
	}
}
