/*
 * Holds one LDAP entry's attribute values in a case-insensitive map and renders the entry as a
 * single LDIF record. The JNDI constructor copies every value of each attribute into its own list.
 * getValue writes the "dn" values first and then the other attributes in the map's order, choosing
 * the base64 "::" form for byte arrays and for text the safe-value pattern rejects. getAttributes
 * hands out the live map, so callers read and can change the same lists getValue writes.
 */
package de.hybris.platform.ldap.connection;

import de.hybris.platform.ldap.jalo.configuration.valueobject.ConfigValueObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * An LDAP entry: its values by attribute name (byte[] for binary ones), its DN under "dn".
 */
public class LDAPGenericObject
{
	private static final String DN = "dn";

	/**
	 * CASE_INSENSITIVE_ORDER lets get("dn") or get("member") find "DN" or "Member". Two IDs that
	 * differ only in case share one key, and the later put wins. Iteration is alphabetical,
	 * ignoring case.
	 */
	private final Map<String, List> attributes = new TreeMap<String, List>(String.CASE_INSENSITIVE_ORDER);

	public LDAPGenericObject(final ConfigValueObject config)
	{
		// an empty entry
	}

	/**
	 * A NamingException thrown while enumerating attributes or values propagates out of the
	 * constructor.
	 */
	public LDAPGenericObject(final ConfigValueObject config, final Attributes entry) throws NamingException
	{
		for (final NamingEnumeration<? extends Attribute> all = entry.getAll(); all.hasMore();)
		{
			final Attribute attribute = all.next();
			// Every attribute gets its own list, even one with no values; append then writes no
			// line for it.
			final List<Object> values = new ArrayList<Object>();
			for (final NamingEnumeration<?> attributeValues = attribute.getAll(); attributeValues.hasMore();)
			{
				values.add(attributeValues.next());
			}
			attributes.put(attribute.getID(), values);
		}
	}

	public Map<String, List> getAttributes()
	{
		return attributes;
	}

	/**
	 * @return the entry as one LDIF record, dn first; binary values and values LDIF can't hold as text in base64
	 */
	public String getValue()
	{
		final StringBuilder record = new StringBuilder();
		// The dn goes first because an LDIF record starts with its dn line. Without a "dn" key,
		// append returns at once and the record starts with the first attribute.
		append(record, DN, attributes.get(DN));
		for (final Map.Entry<String, List> attribute : attributes.entrySet())
		{
			// Skips the dn here so it is not written twice; the case-insensitive test matches the
			// map's key rule.
			if (!DN.equalsIgnoreCase(attribute.getKey()))
			{
				append(record, attribute.getKey(), attribute.getValue());
			}
		}
		return record.toString();
	}

	private static void append(final StringBuilder record, final String name, final List values)
	{
		if (values == null)
		{
			return;
		}
		for (final Object value : values)
		{
			// The value must be empty, or start with an ASCII character (0x01-0x7F) other than
			// space, ':', '<', CR or LF, followed only by ASCII characters other than CR and LF.
			// For example, "cn=a,dc=x" passes and is written as "member: cn=a,dc=x", while " x"
			// (leading space) and any non-ASCII text go to base64.
			if (value instanceof byte[]
					|| !String.valueOf(value).matches("([\\x01-\\x7F&&[^ :<\\r\\n]][\\x01-\\x7F&&[^\\r\\n]]*)?"))
			{
				// Text that is not binary is encoded as UTF-8 bytes before base64.
				final byte[] data = value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(
						StandardCharsets.UTF_8);
				// Writes one line per value, so a multi-valued attribute repeats its name.
				record.append(name).append(":: ").append(Base64.getEncoder().encodeToString(data)).append('\n');
			}
			else
			{
				record.append(name).append(": ").append(value).append('\n');
			}
		}
	}
}
