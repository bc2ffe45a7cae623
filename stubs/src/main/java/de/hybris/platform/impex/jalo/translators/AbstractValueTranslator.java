// Stand-in for the platform's AbstractValueTranslator: turns an ImpEx cell into an attribute value, with an error status.
package de.hybris.platform.impex.jalo.translators;

import de.hybris.platform.impex.jalo.header.StandardColumnDescriptor;
import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.JaloInvalidParameterException;

public abstract class AbstractValueTranslator
{
	private boolean error;

	public void init(final StandardColumnDescriptor columnDescriptor)
	{
		// nothing to configure by default
	}

	public abstract Object importValue(String valueExpr, Item forItem) throws JaloInvalidParameterException;

	public void setError()
	{
		error = true;
	}

	public void clearStatus()
	{
		error = false;
	}

	public boolean hasError()
	{
		return error;
	}
}
