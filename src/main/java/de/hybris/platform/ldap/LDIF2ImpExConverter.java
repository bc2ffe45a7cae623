/*
 * Converts LDIF read from a stream into ImpEx text by a mapping configuration. generateImpExScript
 * first reads every entry with LDIFReader and drops directory schema entries. It then writes one
 * block per configured type: a header line of the mode, the type code and the column headers, then
 * a line for each entry whose objectClass values contain the type's object class. Cell values come
 * from value, which prefers a fixed column value, then a group renaming for uid columns, then the
 * LDAP attribute's values. The text accumulates in one builder read through getExportAsString.
 */
package de.hybris.platform.ldap;

import de.hybris.platform.ldap.jalo.configuration.valueobject.AttributeEntry;
import de.hybris.platform.ldap.jalo.configuration.valueobject.ConfigValueObject;
import de.hybris.platform.ldap.jalo.configuration.valueobject.GroupEntry;
import de.hybris.platform.ldap.jalo.configuration.valueobject.TypeEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import org.apache.log4j.Logger;

/**
 * Turns LDIF into an ImpEx script by a mapping configuration: for each mapped type a header line and one line for each
 * entry of its object class.
 */
public class LDIF2ImpExConverter
{
	private static final Logger LOG = Logger.getLogger(LDIF2ImpExConverter.class.getName());

	// entries of the directory's schema are no data to import
	private static final String SCHEMA_SUFFIX = "ou=schema";

	private final InputStream ldif;
	private final ConfigValueObject config;
	/**
	 * Grows with every generateImpExScript call; a second call appends further blocks after the
	 * first.
	 */
	private final StringBuilder export = new StringBuilder();

	public LDIF2ImpExConverter(final InputStream ldif, final ConfigValueObject config)
	{
		this.ldif = ldif;
		this.config = config;
	}

	/**
	 * Take mode "INSERT" and a type UserGroup with columns uid[unique=true] from ou and
	 * ldapaccount fixed to true. An entry with ou=staff gives "INSERT
	 * UserGroup;uid[unique=true];ldapaccount" and ";staff;true". Each data line starts with ';'
	 * because every cell is preceded by one.
	 */
	public void generateImpExScript(final String mode) throws IOException
	{
		// All entries are kept in memory because each configured type scans the whole list.
		final List<Attributes> entries = new ArrayList<Attributes>();
		final LDIFReader reader = new LDIFReader(new BufferedReader(new InputStreamReader(ldif, StandardCharsets.UTF_8)));
		for (Attributes entry = reader.getNext(); entry != null; entry = reader.getNext())
		{
			final List<String> dn = values(entry, "dn");
			// Entries without a dn are kept; a dn ending in "ou=schema", in any letter case, is
			// skipped.
			if (dn.isEmpty() || !dn.get(0).toLowerCase().endsWith(SCHEMA_SUFFIX))
			{
				entries.add(entry);
			}
		}
		for (final TypeEntry type : config.getTypes())
		{
			export.append(mode).append(' ').append(type.getCode());
			for (final AttributeEntry column : type.getColumns())
			{
				export.append(';').append(column.getHeader());
			}
			export.append('\n');
			for (final Attributes entry : entries)
			{
				// Object class matching ignores case. An entry whose objectClass values match
				// several configured types appears in each of their blocks.
				if (containsIgnoreCase(values(entry, "objectClass"), type.getObjectClass()))
				{
					for (final AttributeEntry column : type.getColumns())
					{
						export.append(';').append(quote(value(entry, column)));
					}
					export.append('\n');
				}
			}
		}
		if (LOG.isDebugEnabled())
		{
			LOG.debug(new StringBuilder("generated ImpEx: ").append(export).toString());
		}
	}

	public String getExportAsString()
	{
		return export.toString();
	}

	/**
	 * Precedence runs as follows. A configured fixed value wins. Then, for uid columns, comes the
	 * hybris name of a configured group whose LDAP DN equals the entry's dn ignoring case. An
	 * absent attribute gives an empty string, a single column its first value, and a collection
	 * column all its values joined.
	 */
	private String value(final Attributes entry, final AttributeEntry column) throws IOException
	{
		if (column.getValue() != null)
		{
			return column.getValue();
		}
		final List<String> values = values(entry, column.getLDAP());
		// Matches "uid" alone or followed by a modifier list such as "uid[unique=true]", but not
		// "uidNumber".
		if (column.getHeader().matches("uid(\\[.*)?"))
		{
			final List<String> dn = values(entry, "dn");
			for (final GroupEntry group : config.getGroups())
			{
				if (!dn.isEmpty() && group.getLDAP().equalsIgnoreCase(dn.get(0)))
				{
					return group.getHybris();
				}
			}
		}
		if (values.isEmpty())
		{
			return "";
		}
		if (!column.isCollection())
		{
			return values.get(0);
		}
		final StringBuilder joined = new StringBuilder();
		for (final String value : values)
		{
			// Commas inside values are escaped to keep them apart from the separating commas:
			// "cn=a,dc=x" and "cn=b" give "cn=a\,dc=x,cn=b".
			joined.append(joined.length() > 0 ? "," : "").append(value.replace(",", "\\,"));
		}
		return joined.toString();
	}

	/**
	 * Returns the attribute's values as strings, or an empty list when it is absent. byte[]
	 * values, as LDIFReader yields for base64, are decoded as UTF-8, and a NamingException becomes
	 * an IOException.
	 */
	private static List<String> values(final Attributes entry, final String name) throws IOException
	{
		final List<String> values = new ArrayList<String>();
		final Attribute attribute = entry.get(name);
		if (attribute != null)
		{
			try
			{
				for (final NamingEnumeration<?> all = attribute.getAll(); all.hasMore();)
				{
					final Object value = all.next();
					values.add(value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value));
				}
			}
			catch (final NamingException e)
			{
				throw new IOException("cannot read " + name, e);
			}
		}
		return values;
	}

	private static boolean containsIgnoreCase(final List<String> values, final String wanted)
	{
		for (final String value : values)
		{
			if (value.equalsIgnoreCase(wanted))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Cells holding ';' or '"' are wrapped in double quotes with inner quotes doubled, so a;b"c
	 * becomes "a;b""c"; other values pass unchanged.
	 */
	private static String quote(final String value)
	{
		if (value.indexOf(';') < 0 && value.indexOf('"') < 0)
		{
			return value;
		}
		return new StringBuilder("\"").append(value.replace("\"", "\"\"")).append('"').toString();
	}
}
