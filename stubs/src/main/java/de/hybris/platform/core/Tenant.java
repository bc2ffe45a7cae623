// Stand-in for the platform's tenant: holds the items of the in-memory store and names its database.
package de.hybris.platform.core;

import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.type.ComposedType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Tenant
{
	private final List<Item> items = new ArrayList<Item>();

	public DataSource getDataSource()
	{
		return new DataSource();
	}

	public synchronized void addItem(final Item item)
	{
		if (!items.contains(item))
		{
			items.add(item);
		}
	}

	public synchronized void clear()
	{
		items.clear();
	}

	/**
	 * @return the stored items of the type or its subtypes whose attributes hold all the given values
	 */
	public synchronized List<Item> findItems(final ComposedType type, final Map<String, ?> values)
	{
		final List<Item> found = new ArrayList<Item>();
		for (final Item item : items)
		{
			boolean matches = type.isAssignableFrom(item.getComposedType());
			for (final Map.Entry<String, ?> value : values.entrySet())
			{
				matches = matches && value.getValue() != null && value.getValue().equals(item.getAttribute(value.getKey()));
			}
			if (matches)
			{
				found.add(item);
			}
		}
		return found;
	}

	public static class DataSource
	{
		public String getDatabaseName()
		{
			return "hsqldb";
		}
	}
}
