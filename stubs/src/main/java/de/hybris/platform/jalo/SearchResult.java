// Stand-in for the platform's flexible search result.
package de.hybris.platform.jalo;

import java.util.List;

public class SearchResult
{
	private final List result;

	public SearchResult(final List result)
	{
		this.result = result;
	}

	public int getCount()
	{
		return result.size();
	}

	public List getResult()
	{
		return result;
	}
}
