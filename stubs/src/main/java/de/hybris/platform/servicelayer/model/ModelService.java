// Stand-in for the platform's ModelService: models are views of Jalo items, saved into the in-memory store.
package de.hybris.platform.servicelayer.model;

import de.hybris.platform.core.Registry;
import de.hybris.platform.core.model.ItemModel;

public class ModelService
{
	public <T> T create(final Class<T> modelClass)
	{
		try
		{
			return modelClass.newInstance();
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("cannot create " + modelClass, e);
		}
	}

	public void save(final Object model)
	{
		Registry.getCurrentTenant().addItem(((ItemModel) model).getItem());
	}

	public void refresh(final Object model)
	{
		// a model reads its stored item directly
	}
}
