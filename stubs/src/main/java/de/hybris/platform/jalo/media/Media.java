// Stand-in for the platform's Media item.
package de.hybris.platform.jalo.media;

import de.hybris.platform.jalo.Item;

public class Media extends Item
{
	// content is kept by the stand-in's MediaService
}
