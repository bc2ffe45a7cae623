package de.hybris.platform.ldap.log;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Logger;

/**
 * The log4j repository ApacheDS logs to, configured from the platform's log4j settings.
 */
public class ApacheDSHybrisLoggerHierarchy extends Hierarchy
{

	public ApacheDSHybrisLoggerHierarchy(final Logger root)
	{
		super(root);
	}

}
