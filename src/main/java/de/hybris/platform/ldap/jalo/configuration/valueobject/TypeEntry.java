package de.hybris.platform.ldap.jalo.configuration.valueobject;

import java.util.List;

/**
 * Entries of an LDAP object class, imported as items of a platform type.
 */
public class TypeEntry
{
	private final String objectClass;
	private final String code;
	private final List<AttributeEntry> columns;

	public TypeEntry(final String objectClass, final String code, final List<AttributeEntry> columns)
	{
		this.objectClass = objectClass;
		this.code = code;
		this.columns = columns;
	}

	public String getObjectClass()
	{
		return objectClass;
	}

	public String getCode()
	{
		return code;
	}

	public List<AttributeEntry> getColumns()
	{
		return columns;
	}
}
