package de.hybris.platform.ldap.jalo;

import de.hybris.platform.cronjob.jalo.MediaProcessCronJob;

public class LDIFImportCronJob extends MediaProcessCronJob
{
	// imports users and groups from LDIF or an LDAP search
}
