package de.hybris.platform.ldap.jalo;

import de.hybris.platform.cronjob.jalo.MediaProcessCronJob;

public class LDIFGroupImportCronJob extends MediaProcessCronJob
{
	// imports groups, and their members, from an LDAP search
}
