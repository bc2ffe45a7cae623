// Stand-in for the platform's ImpEx Importer: runs INSERT_UPDATE blocks over the in-memory store.
package de.hybris.platform.impex.jalo;

import de.hybris.platform.core.Registry;
import de.hybris.platform.impex.jalo.header.StandardColumnDescriptor;
import de.hybris.platform.impex.jalo.translators.AbstractValueTranslator;
import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.type.AtomicType;
import de.hybris.platform.jalo.type.AttributeDescriptor;
import de.hybris.platform.jalo.type.ComposedType;
import de.hybris.platform.jalo.type.TypeManager;
import de.hybris.platform.util.CSVReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class Importer
{
	private static final Logger LOG = Logger.getLogger(Importer.class.getName());
	private static final Pattern HEADER = Pattern.compile("\\s*INSERT_UPDATE\\s+(\\w+)\\s*");

	private final CSVReader reader;
	private ComposedType type;
	private final List<StandardColumnDescriptor> columns = new ArrayList<StandardColumnDescriptor>();
	private final List<AbstractValueTranslator> translators = new ArrayList<AbstractValueTranslator>();

	public Importer(final CSVReader reader)
	{
		this.reader = reader;
	}

	public void importAll() throws ImpExException
	{
		try
		{
			List<String> cells;
			while ((cells = reader.readLine()) != null)
			{
				final Matcher header = HEADER.matcher(cells.get(0));
				// Only INSERT_UPDATE headers are recognised here, whereas the platform's ImpEx
				// also has INSERT, UPDATE and REMOVE modes; in this stub a header in one of those
				// modes falls through as a data line.
				if (header.matches())
				{
					readHeader(header.group(1), cells);
				}
				else if (cells.size() > 1 && !cells.get(0).trim().startsWith("#"))
				{
					importLine(cells);
				}
			}
		}
		catch (final IOException | RuntimeException e)
		{
			throw new ImpExException("import failed: " + e);
		}
	}

	private void readHeader(final String typeCode, final List<String> cells) throws ImpExException
	{
		this.type = TypeManager.getInstance().getComposedType(typeCode);
		columns.clear();
		translators.clear();
		for (final String cell : cells.subList(1, cells.size()))
		{
			final StandardColumnDescriptor column = new StandardColumnDescriptor(cell);
			final String translatorClass = column.getDescriptorData().getModifier("translator");
			AbstractValueTranslator translator = null;
			if (translatorClass != null)
			{
				try
				{
					translator = (AbstractValueTranslator) Class.forName(translatorClass).newInstance();
				}
				catch (final ReflectiveOperationException e)
				{
					throw new ImpExException("no translator " + translatorClass);
				}
				translator.init(column);
			}
			columns.add(column);
			translators.add(translator);
		}
	}

	private void importLine(final List<String> cells) throws ImpExException
	{
		if (type == null)
		{
			throw new ImpExException("data line before any header: " + cells);
		}
		final Map<String, Object> unique = new HashMap<String, Object>();
		for (int i = 0; i < columns.size(); i++)
		{
			if ("true".equals(columns.get(i).getDescriptorData().getModifier("unique")))
			{
				unique.put(columns.get(i).getQualifier(), convert(columns.get(i).getQualifier(), cell(cells, i)));
			}
		}
		final List<Item> existing = unique.isEmpty() ? new ArrayList<Item>() : Registry.getCurrentTenant().findItems(type,
				unique);
		final Item item;
		if (!existing.isEmpty())
		{
			item = existing.get(0);
		}
		else
		{
			item = type.newInstance();
			Registry.getCurrentTenant().addItem(item);
		}
		for (int i = 0; i < columns.size(); i++)
		{
			final String cell = cell(cells, i);
			final String qualifier = columns.get(i).getQualifier();
			if (cell.isEmpty())
			{
				continue;
			}
			final AbstractValueTranslator translator = translators.get(i);
			if (translator == null)
			{
				item.setAttribute(qualifier, convert(qualifier, cell));
				continue;
			}
			final Object value = translator.importValue(cell, item);
			if (translator.hasError())
			{
				// In this stub an unresolved value is only logged and the attribute left unset,
				// while the platform's ImpEx keeps such a line and retries it in a later pass.
				LOG.warn("unresolved value '" + cell + "' of " + qualifier + " for " + item);
			}
			else
			{
				item.setAttribute(qualifier, value);
			}
		}
	}

	private static String cell(final List<String> cells, final int column)
	{
		return column + 1 < cells.size() ? cells.get(column + 1) : "";
	}

	private Object convert(final String qualifier, final String cell) throws ImpExException
	{
		final AttributeDescriptor attribute = type.getAttributeDescriptor(qualifier);
		// Without a translator, any non-atomic attribute fails here, unlike the platform's ImpEx,
		// which resolves item references given in the header.
		if (attribute == null || !(attribute.getAttributeType() instanceof AtomicType))
		{
			throw new ImpExException("no value attribute " + qualifier + " in " + type.getCode());
		}
		return ((AtomicType) attribute.getAttributeType()).convert(cell);
	}
}
