// Stand-in for the platform's FlexibleSearch: runs "SELECT {pk} FROM {Type} WHERE {attr} = ?param" over the stored items.
package de.hybris.platform.jalo.flexiblesearch;

import de.hybris.platform.core.Registry;
import de.hybris.platform.jalo.JaloInvalidParameterException;
import de.hybris.platform.jalo.SearchResult;
import de.hybris.platform.jalo.SessionContext;
import de.hybris.platform.jalo.type.TypeManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlexibleSearch
{
	private static final FlexibleSearch INSTANCE = new FlexibleSearch();
	private static final Pattern QUERY = Pattern.compile(
			"\\s*SELECT\\s*\\{\\s*pk\\s*\\}\\s*FROM\\s*\\{\\s*(\\w+)\\s*\\}\\s*WHERE\\s*\\{\\s*(\\w+)\\s*\\}\\s*=\\s*\\?(\\w+)\\s*",
			Pattern.CASE_INSENSITIVE);

	public static FlexibleSearch getInstance()
	{
		return INSTANCE;
	}

	public SearchResult search(final SessionContext ctx, final String query, final Map values, final List resultClasses,
			final boolean failOnUnknownFields, final boolean dontNeedTotal, final int start, final int count)
	{
		// Accepts just one equality query shape and ignores resultClasses, start and count,
		// whereas the platform's FlexibleSearch parses full queries and pages results.
		final Matcher matcher = QUERY.matcher(query);
		if (!matcher.matches())
		{
			throw new JaloInvalidParameterException("query not supported by the stand-in: " + query);
		}
		return new SearchResult(Registry.getCurrentTenant().findItems(
				TypeManager.getInstance().getComposedType(matcher.group(1)),
				Collections.singletonMap(matcher.group(2), values.get(matcher.group(3)))));
	}
}
