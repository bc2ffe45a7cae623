package de.hybris.platform.ldap.model;

import de.hybris.platform.core.model.media.MediaModel;

/**
 * Model of the LDIF media, LDIF data to import.
 */
public class LDIFMediaModel extends MediaModel
{
	// catalogVersion is redeclared only
}
