/*
 * Parses LDIF one entry per getNext call, keeping the reader's position between calls. Lines wait
 * in pending so folded continuation lines can be joined before add splits them into name and
 * value. A blank line ends an entry, and end of input flushes the last one.
 */
package de.hybris.platform.ldap;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Base64;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

/**
 * Reads LDIF entries one by one: comments, the version line, folded lines and base64 (::) values, which are returned
 * as byte[]. The DN of an entry is its attribute "dn".
 */
public class LDIFReader
{
	private final BufferedReader reader;

	public LDIFReader(final BufferedReader reader)
	{
		this.reader = reader;
	}

	/**
	 * @return the next entry, or null at the end
	 */
	public Attributes getNext() throws IOException
	{
		// Attribute names are matched ignoring case, so "objectclass" and "objectClass" are one
		// attribute.
		final Attributes entry = new BasicAttributes(true);
		StringBuilder pending = null;
		for (String line = reader.readLine(); line != null; line = reader.readLine())
		{
			// A folded line continues the previous one without its first space, so "dn: cn=ab"
			// then " cd" gives "dn: cn=abcd". After a comment, pending is null, so a continuation
			// of the comment is dropped.
			if (line.startsWith(" ") && line.trim().length() > 0)
			{
				if (pending != null)
				{
					pending.append(line.substring(1));
				}
				continue;
			}
			if (pending != null)
			{
				add(entry, pending.toString());
				pending = null;
			}
			if (line.trim().isEmpty())
			{
				// Blank lines before an entry are skipped rather than returning an empty entry.
				if (entry.size() > 0)
				{
					return entry;
				}
			}
			else if (!line.startsWith("#"))
			{
				pending = new StringBuilder(line);
			}
		}
		if (pending != null)
		{
			add(entry, pending.toString());
		}
		return entry.size() > 0 ? entry : null;
	}

	private static void add(final Attributes entry, final String line)
	{
		final int colon = line.indexOf(':');
		if (colon <= 0)
		{
			return;
		}
		final String name = line.substring(0, colon).trim();
		// A version line is dropped only while the entry is still empty, that is, before its dn.
		if (entry.size() == 0 && "version".equalsIgnoreCase(name))
		{
			return;
		}
		// A second colon marks a base64 value; the MIME decoder skips characters outside the
		// base64 alphabet.
		final boolean base64 = line.startsWith(":", colon + 1);
		final String text = line.substring(colon + (base64 ? 2 : 1)).replaceFirst("^ +", "");
		final Object value = base64 ? Base64.getMimeDecoder().decode(text) : text;
		// Repeated names add values to the same attribute, so an entry may hold several
		// objectClass values.
		final Attribute attribute = entry.get(name);
		if (attribute == null)
		{
			entry.put(new BasicAttribute(name, value));
		}
		else
		{
			attribute.add(value);
		}
	}
}
