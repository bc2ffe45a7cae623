/*
 * Builds a ConfigValueObject from the XML mapping configuration with a DOM parser. parse collects
 * every type element with its column elements and every group element, checking required
 * attributes as it goes. It stores the result only after the whole document has been read, and
 * getConfig hands it out afterwards. Parse and validation failures are reported as
 * ParseAbortException.
 */
package de.hybris.platform.ldap.jalo.configuration;

import de.hybris.bootstrap.xml.ParseAbortException;
import de.hybris.platform.ldap.jalo.configuration.valueobject.AttributeEntry;
import de.hybris.platform.ldap.jalo.configuration.valueobject.ConfigValueObject;
import de.hybris.platform.ldap.jalo.configuration.valueobject.GroupEntry;
import de.hybris.platform.ldap.jalo.configuration.valueobject.TypeEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the mapping configuration:
 * 
 * <pre>
 * &lt;configuration&gt;
 *   &lt;type objectclass="organizationalUnit" code="UserGroup"&gt;
 *     &lt;column header="uid[unique=true]" attribute="ou"/&gt;
 *     &lt;column header="ldapaccount" value="true"/&gt;
 *     &lt;column header="groups[translator=...]" attribute="dn" collection="true"/&gt;
 *   &lt;/type&gt;
 *   &lt;group ldap="ou=...,dc=..." hybris="uid"/&gt;
 * &lt;/configuration&gt;
 * </pre>
 */
public class ConfigurationParser
{
	/**
	 * Null until a parse succeeds; a failed parse leaves the previous value in place.
	 */
	private ConfigValueObject config;

	public void parse(final InputStream input) throws ParseAbortException
	{
		try
		{
			final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input).getDocumentElement();
			final List<TypeEntry> types = new ArrayList<TypeEntry>();
			// getElementsByTagName searches all descendants in document order, so type elements
			// are found at any depth and their order sets the order of the ImpEx blocks.
			final NodeList typeNodes = root.getElementsByTagName("type");
			for (int i = 0; i < typeNodes.getLength(); i++)
			{
				final Element type = (Element) typeNodes.item(i);
				final List<AttributeEntry> columns = new ArrayList<AttributeEntry>();
				// Columns are the type element's descendant column elements, in document order.
				final NodeList columnNodes = type.getElementsByTagName("column");
				for (int j = 0; j < columnNodes.getLength(); j++)
				{
					final Element column = (Element) columnNodes.item(j);
					// A missing collection attribute gives false, since getAttribute returns ""
					// when absent; only "true", ignoring case, gives true.
					columns.add(new AttributeEntry(required(column, "header"), optional(column, "attribute"), optional(column,
							"value"), Boolean.parseBoolean(column.getAttribute("collection"))));
				}
				types.add(new TypeEntry(required(type, "objectclass"), required(type, "code"), columns));
			}
			final List<GroupEntry> groups = new ArrayList<GroupEntry>();
			final NodeList groupNodes = root.getElementsByTagName("group");
			for (int i = 0; i < groupNodes.getLength(); i++)
			{
				final Element group = (Element) groupNodes.item(i);
				groups.add(new GroupEntry(required(group, "ldap"), required(group, "hybris")));
			}
			config = new ConfigValueObject(types, groups);
		}
		catch (final ParserConfigurationException | SAXException | IOException e)
		{
			throw new ParseAbortException("cannot read the LDAP import configuration: " + e.getMessage(), e);
		}
	}

	/**
	 * Tells absent (null) from empty (""). A column whose value is null is filled from LDAP, while
	 * value="" fixes an empty cell.
	 */
	private static String optional(final Element element, final String name)
	{
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/**
	 * A missing required attribute throws SAXException, such as "<type> without code", which parse
	 * rethrows as ParseAbortException.
	 */
	private static String required(final Element element, final String name) throws SAXException
	{
		if (!element.hasAttribute(name))
		{
			throw new SAXException(new StringBuilder("<").append(element.getTagName()).append("> without ").append(name)
					.toString());
		}
		return element.getAttribute(name);
	}

	public ConfigValueObject getConfig()
	{
		return config;
	}
}
