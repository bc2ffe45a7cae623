// Stand-in for the platform's CoreBasicDataCreator: creates the essential data the ImpEx import relies on.
package de.hybris.platform.jalo;

import de.hybris.platform.jalo.enumeration.EnumerationManager;
import de.hybris.platform.jalo.enumeration.EnumerationType;
import de.hybris.platform.util.CSVConstants;

import java.util.Map;

public class CoreBasicDataCreator
{
	/**
	 * Only the default encoding is added here; the platform's creator makes much more essential
	 * data.
	 */
	public void createEssentialData(final Map params, final Object context) throws ConsistencyCheckException
	{
		final EnumerationManager manager = EnumerationManager.getInstance();
		final EnumerationType encodings = manager.getEnumerationType("EncodingEnum");
		if (!encodings.getValues().containsKey(CSVConstants.DEFAULT_ENCODING))
		{
			manager.createEnumerationValue(encodings, CSVConstants.DEFAULT_ENCODING);
		}
	}
}
