package de.hybris.platform.ldap.jalo.configuration.valueobject;

/**
 * An ImpEx column, written as its header, filled from an LDAP attribute (or dn) or with a fixed value.
 */
public class AttributeEntry
{
	private final String header;
	private final String ldap;
	private final String value;
	private final boolean collection;

	public AttributeEntry(final String header, final String ldap, final String value, final boolean collection)
	{
		this.header = header;
		this.ldap = ldap;
		this.value = value;
		this.collection = collection;
	}

	public String getHeader()
	{
		return header;
	}

	public String getLDAP()
	{
		return ldap;
	}

	public String getValue()
	{
		return value;
	}

	public boolean isCollection()
	{
		return collection;
	}
}
