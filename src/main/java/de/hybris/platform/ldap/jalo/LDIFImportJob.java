package de.hybris.platform.ldap.jalo;

import de.hybris.platform.cronjob.jalo.Job;

public class LDIFImportJob extends Job
{
	// the job of LDIFImportCronJob
}
