package de.hybris.platform.ldap.jalo;

import de.hybris.platform.cronjob.jalo.Job;

public class LDIFGroupImportJob extends Job
{
	// the job of LDIFGroupImportCronJob
}
