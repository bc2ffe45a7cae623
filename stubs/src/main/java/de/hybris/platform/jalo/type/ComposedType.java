// Stand-in for the platform's ComposedType: an item type with its supertype, Jalo class and attributes.
package de.hybris.platform.jalo.type;

import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.JaloInvalidParameterException;

import java.util.Map;
import java.util.TreeMap;

public class ComposedType extends Type
{
	private final ComposedType superType;
	private final Class<? extends Item> jaloClass;
	private final Map<String, AttributeDescriptor> attributes = new TreeMap<String, AttributeDescriptor>(
			String.CASE_INSENSITIVE_ORDER);

	public ComposedType(final String code, final ComposedType superType, final Class<? extends Item> jaloClass)
	{
		super(code);
		this.superType = superType;
		this.jaloClass = jaloClass;
	}

	public ComposedType getSuperType()
	{
		return superType;
	}

	public Class<? extends Item> getJaloClass()
	{
		return jaloClass;
	}

	public void addAttribute(final AttributeDescriptor attribute)
	{
		attributes.put(attribute.getQualifier(), attribute);
	}

	/**
	 * @return the attribute of this type or of a supertype, or null
	 */
	public AttributeDescriptor getAttributeDescriptor(final String qualifier)
	{
		final AttributeDescriptor attribute = attributes.get(qualifier);
		return attribute == null && superType != null ? superType.getAttributeDescriptor(qualifier) : attribute;
	}

	public boolean isAssignableFrom(final ComposedType type)
	{
		return type != null && (type == this || isAssignableFrom(type.getSuperType()));
	}

	/**
	 * @return a new item of this type, not yet stored
	 */
	public Item newInstance()
	{
		try
		{
			final Item item = jaloClass.newInstance();
			item.setComposedType(this);
			return item;
		}
		catch (final ReflectiveOperationException e)
		{
			throw new JaloInvalidParameterException("cannot create " + getCode() + ": " + e);
		}
	}
}
