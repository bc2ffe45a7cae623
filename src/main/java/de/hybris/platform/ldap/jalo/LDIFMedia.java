package de.hybris.platform.ldap.jalo;

import de.hybris.platform.jalo.media.Media;

public class LDIFMedia extends Media
{
	// LDIF data to import
}
