package de.hybris.platform.ldap.jalo;

import de.hybris.platform.jalo.Item;

public class LDAPConfigProxyItem extends Item
{
	// the LDAP settings as an item
}
