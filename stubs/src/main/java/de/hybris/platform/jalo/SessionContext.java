// Stand-in for the platform's SessionContext; the stand-in keeps no session settings.
package de.hybris.platform.jalo;

public class SessionContext
{
	// no session settings
}
