// Stand-in for the platform's MediaModel.
package de.hybris.platform.core.model.media;

import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.core.model.ItemModel;

public class MediaModel extends ItemModel
{
	public String getCode()
	{
		return getProperty("code");
	}

	public void setCode(final String value)
	{
		setProperty("code", value);
	}

	public void setCatalogVersion(final CatalogVersionModel value)
	{
		setProperty("catalogVersion", value);
	}
}
