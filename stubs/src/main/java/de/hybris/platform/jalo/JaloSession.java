// Stand-in for the platform's JaloSession: one session for the whole in-memory platform.
package de.hybris.platform.jalo;

import de.hybris.platform.jalo.enumeration.EnumerationManager;

public class JaloSession
{
	private static final JaloSession CURRENT = new JaloSession();
	private final SessionContext sessionContext = new SessionContext();

	public static JaloSession getCurrentSession()
	{
		return CURRENT;
	}

	public SessionContext getSessionContext()
	{
		return sessionContext;
	}

	public EnumerationManager getEnumerationManager()
	{
		return EnumerationManager.getInstance();
	}
}
