// Stand-in for the platform's CollectionValueTranslator: splits a cell on ',' (not on '\,') and translates each unescaped part.
package de.hybris.platform.impex.jalo.translators;

import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.JaloInvalidParameterException;
import de.hybris.platform.jalo.type.CollectionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionValueTranslator extends AbstractValueTranslator
{
	private final AbstractValueTranslator elementTranslator;

	public CollectionValueTranslator(final CollectionType collectionType, final AbstractValueTranslator elementTranslator)
	{
		this.elementTranslator = elementTranslator;
	}

	@Override
	public Object importValue(final String valueExpr, final Item forItem) throws JaloInvalidParameterException
	{
		clearStatus();
		final List<Object> values = new ArrayList<Object>();
		for (final String part : split(valueExpr))
		{
			final Object value = elementTranslator.importValue(part, forItem);
			if (elementTranslator.hasError())
			{
				setError();
			}
			else if (value != null)
			{
				values.add(value);
			}
		}
		return values;
	}

	private static List<String> split(final String valueExpr)
	{
		final List<String> parts = new ArrayList<String>();
		final StringBuilder part = new StringBuilder();
		for (int i = 0; i < valueExpr.length(); i++)
		{
			final char c = valueExpr.charAt(i);
			if (c == '\\' && i + 1 < valueExpr.length() && valueExpr.charAt(i + 1) == ',')
			{
				part.append(',');
				i++;
			}
			else if (c == ',')
			{
				parts.add(part.toString());
				part.setLength(0);
			}
			else
			{
				part.append(c);
			}
		}
		parts.add(part.toString());
		parts.removeAll(Collections.singleton(""));
		return parts;
	}
}
