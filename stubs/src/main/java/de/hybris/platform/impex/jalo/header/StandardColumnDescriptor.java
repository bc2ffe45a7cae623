// Stand-in for the platform's ImpEx column descriptor: a header column's qualifier and [modifier=value] pairs.
package de.hybris.platform.impex.jalo.header;

import java.util.HashMap;
import java.util.Map;

public class StandardColumnDescriptor
{
	private final String qualifier;
	private final DescriptorData descriptorData = new DescriptorData();

	/**
	 * @param column
	 *           the header cell, such as groups[translator=...][groupid=uid] or uid[unique=true,lang=en]
	 */
	public StandardColumnDescriptor(final String column)
	{
		final int bracket = column.indexOf('[');
		qualifier = (bracket < 0 ? column : column.substring(0, bracket)).trim();
		if (bracket >= 0)
		{
			for (final String modifier : column.substring(bracket + 1, column.lastIndexOf(']')).split("\\]\\s*\\[|,"))
			{
				final int equals = modifier.indexOf('=');
				if (equals > 0)
				{
					descriptorData.modifiers.put(modifier.substring(0, equals).trim(), modifier.substring(equals + 1).trim());
				}
			}
		}
	}

	public String getQualifier()
	{
		return qualifier;
	}

	public DescriptorData getDescriptorData()
	{
		return descriptorData;
	}

	public static class DescriptorData
	{
		private final Map<String, String> modifiers = new HashMap<String, String>();

		public String getModifier(final String name)
		{
			return modifiers.get(name);
		}
	}
}
