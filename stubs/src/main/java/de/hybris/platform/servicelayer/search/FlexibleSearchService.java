// Stand-in for the platform's FlexibleSearchService, handed to job performables; nothing here searches through it.
package de.hybris.platform.servicelayer.search;

public class FlexibleSearchService
{
	// no search is run through it
}
