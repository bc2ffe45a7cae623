// Stand-in for the platform's CSVReader: reads ImpEx lines, cells separated by ';', "..." quoted with "" for a quote.
package de.hybris.platform.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CSVReader
{
	private final BufferedReader reader;

	public CSVReader(final InputStream input, final String encoding) throws IOException
	{
		this.reader = new BufferedReader(new InputStreamReader(input, encoding));
	}

	/**
	 * @return the cells of the next line, or null at the end
	 */
	public List<String> readLine() throws IOException
	{
		final String line = reader.readLine();
		if (line == null)
		{
			reader.close();
			return null;
		}
		final List<String> cells = new ArrayList<String>();
		final StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++)
		{
			final char c = line.charAt(i);
			if (quoted && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"')
			{
				cell.append('"');
				i++;
			}
			else if (c == '"' && (quoted || cell.length() == 0))
			{
				quoted = !quoted;
			}
			else if (c == ';' && !quoted)
			{
				cells.add(cell.toString());
				cell.setLength(0);
			}
			else
			{
				cell.append(c);
			}
		}
		cells.add(cell.toString());
		return cells;
	}
}
