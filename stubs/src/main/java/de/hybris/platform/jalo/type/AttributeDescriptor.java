// Stand-in for the platform's AttributeDescriptor: an attribute of a composed type with its type.
package de.hybris.platform.jalo.type;

public class AttributeDescriptor
{
	private final String qualifier;
	private final Type attributeType;

	public AttributeDescriptor(final String qualifier, final Type attributeType)
	{
		this.qualifier = qualifier;
		this.attributeType = attributeType;
	}

	public String getQualifier()
	{
		return qualifier;
	}

	public Type getAttributeType()
	{
		return attributeType;
	}
}
