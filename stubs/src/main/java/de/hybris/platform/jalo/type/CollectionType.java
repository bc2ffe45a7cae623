// Stand-in for the platform's CollectionType.
package de.hybris.platform.jalo.type;

/**
 * Unlike the platform's CollectionType, no list or set kind is kept.
 */
public class CollectionType extends Type
{
	private final Type elementType;

	public CollectionType(final String code, final Type elementType)
	{
		super(code);
		this.elementType = elementType;
	}

	public Type getElementType()
	{
		return elementType;
	}
}
