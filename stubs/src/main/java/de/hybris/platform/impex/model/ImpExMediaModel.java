// Stand-in for the platform's ImpExMediaModel, a media holding an ImpEx script.
package de.hybris.platform.impex.model;

import de.hybris.platform.core.model.media.MediaModel;

public class ImpExMediaModel extends MediaModel
{
	// no attributes of its own are used
}
