package de.hybris.platform.ldap.util;

/**
 *Responsible to validate search field against the LDAP injection
 * <div style="background:#f2dede; color: #b94a48; font-size: 13px; padding:10px;border-radius: 4px; margin:15px 0px;">This class is not meant to be implemented.</div>.
 */
public interface LDAPInputFilter 
{
	/**
	 * Validate input against LDAP injection and return clean input .
	 *
	 * @param input users LDAP query input.
	 * @return String containing clean input.
	 */
	public String cleanse(String input);
}
