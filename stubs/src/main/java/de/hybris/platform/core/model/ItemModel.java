// Stand-in for the platform's ItemModel: a ServiceLayer view of a Jalo item of the type named like the model class.
package de.hybris.platform.core.model;

import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.type.TypeManager;

public class ItemModel
{
	private Item item;

	public ItemModel()
	{
		final String name = getClass().getSimpleName();
		item = TypeManager.getInstance().getComposedType(name.substring(0, name.length() - "Model".length())).newInstance();
	}

	/**
	 * @return a model of the given class viewing the item
	 */
	public static <T extends ItemModel> T get(final Item item, final Class<T> modelClass)
	{
		if (item == null)
		{
			return null;
		}
		try
		{
			final T model = modelClass.newInstance();
			((ItemModel) model).item = item;
			return model;
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("no model " + modelClass, e);
		}
	}

	public Item getItem()
	{
		return item;
	}

	protected <T> T getProperty(final String qualifier)
	{
		return (T) item.getAttribute(qualifier);
	}

	protected <T extends ItemModel> T getProperty(final String qualifier, final Class<T> modelClass)
	{
		return get((Item) item.getAttribute(qualifier), modelClass);
	}

	protected void setProperty(final String qualifier, final Object value)
	{
		item.setAttribute(qualifier, value instanceof ItemModel ? ((ItemModel) value).getItem() : value);
	}
}
