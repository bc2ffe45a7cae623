package de.hybris.platform.ldap.model;

import de.hybris.platform.core.model.media.MediaModel;

/**
 * Model of the configuration media, the mapping configuration of an LDIF import.
 */
public class ConfigurationMediaModel extends MediaModel
{
	// no attributes of its own
}
