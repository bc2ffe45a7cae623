package de.hybris.platform.ldap.enums;

/**
 * Where an LDIF import cron job takes its LDIF from: its LDIF media, or an LDAP search.
 */
public enum LDIFImportModeEnum
{
	FILEBASED, QUERYBASED
}
