// Stand-in for the platform's CatalogModel.
package de.hybris.platform.catalog.model;

import de.hybris.platform.core.model.ItemModel;

public class CatalogModel extends ItemModel
{
	public void setId(final String value)
	{
		setProperty("id", value);
	}

	public void setName(final String value)
	{
		setProperty("name", value);
	}
}
