/*
 * Immutable pair of two strings, set once in the constructor and read back by getters.
 */
package de.hybris.platform.ldap.jalo.configuration.valueobject;

public class GroupEntry
{
	private final String hybris;
	private final String ldap;

	/**
	 * Argument order is ldap first, then hybris.
	 */
	public GroupEntry(final String ldap, final String hybris)
	{
		this.hybris = hybris;
		this.ldap = ldap;
	}



	/**
	 * @return the hybris
	 */
	public String getHybris()
	{
		return hybris;
	}



	/**
	 * @return the ldap
	 */
	public String getLDAP()
	{
		return ldap;
	}
}
