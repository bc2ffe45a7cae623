// Stand-in for the platform's CatalogVersionModel.
package de.hybris.platform.catalog.model;

import de.hybris.platform.core.model.ItemModel;

public class CatalogVersionModel extends ItemModel
{
	public void setCatalog(final CatalogModel value)
	{
		setProperty("catalog", value);
	}

	public void setVersion(final String value)
	{
		setProperty("version", value);
	}
}
