package de.hybris.platform.ldap.constants;

/**
 * Qualifiers of the attributes the ldap extension declares (see ldap.GeneratedTypeInitializer).
 */
public class GeneratedLDAPConstants
{
	public static class Attributes
	{
		public static class Principal
		{
			public static final String CN = "CN";
			public static final String DN = "DN";
		}

		public static class User
		{
			public static final String LDAPACCOUNT = "ldapaccount";
			public static final String LDAPLOGIN = "ldaplogin";
		}
	}
}
