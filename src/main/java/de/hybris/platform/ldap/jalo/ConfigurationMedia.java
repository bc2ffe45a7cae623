package de.hybris.platform.ldap.jalo;

import de.hybris.platform.jalo.media.Media;

public class ConfigurationMedia extends Media
{
	// the mapping configuration of an LDIF import
}
