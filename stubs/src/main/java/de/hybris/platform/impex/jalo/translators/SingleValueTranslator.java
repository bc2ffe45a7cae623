// Stand-in for the platform's SingleValueTranslator: one cell to one value.
package de.hybris.platform.impex.jalo.translators;

import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.JaloInvalidParameterException;

public abstract class SingleValueTranslator extends AbstractValueTranslator
{
	@Override
	public Object importValue(final String valueExpr, final Item forItem) throws JaloInvalidParameterException
	{
		clearStatus();
		return convertToJalo(valueExpr, forItem);
	}

	protected abstract Object convertToJalo(String expr, Item forItem);

	protected abstract String convertToString(Object value);
}
