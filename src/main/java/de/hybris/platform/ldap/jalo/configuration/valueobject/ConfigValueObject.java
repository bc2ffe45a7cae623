package de.hybris.platform.ldap.jalo.configuration.valueobject;

import java.util.List;

/**
 * The mapping configuration of an LDIF import: the LDAP object classes turned into platform types, in the order their
 * ImpEx blocks are written, and the LDAP groups imported under another uid.
 */
public class ConfigValueObject
{
	private final List<TypeEntry> types;
	private final List<GroupEntry> groups;

	public ConfigValueObject(final List<TypeEntry> types, final List<GroupEntry> groups)
	{
		this.types = types;
		this.groups = groups;
	}

	public List<TypeEntry> getTypes()
	{
		return types;
	}

	public List<GroupEntry> getGroups()
	{
		return groups;
	}
}
