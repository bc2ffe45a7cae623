package de.hybris.platform.ldap.util;

import org.apache.log4j.Logger;

/**
 * Default {@link LDAPInputFilter} that returns its input unchanged.
 */
public class LDAPInputFilterImpl implements LDAPInputFilter
{
	private static final Logger log = Logger.getLogger(LDAPInputFilterImpl.class.getName());


	/**
	 * Validate input against LDAP injection and return clean input . Default implementation of
	 * LDAPInputFilter#cleanse(String) just returns the input parameter.
	 * 
	 * @param input
	 *           - users LDAP query input.
	 * @return String containing clean input.
	 */
	@Override
	public String cleanse(final String input)
	{
		// The check skips building the message when debug is off. Null input is logged as "null"
		// and returned.
		if (log.isDebugEnabled())
		{
			log.debug("cleansing: " + input);
		}
		//Default implementation does nothing yet
		return input;
	}
}
