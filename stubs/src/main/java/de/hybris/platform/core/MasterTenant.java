// Stand-in for the platform's master tenant, the one tenant of the stand-in.
package de.hybris.platform.core;

public class MasterTenant extends Tenant
{
	// the stand-in's only tenant
}
