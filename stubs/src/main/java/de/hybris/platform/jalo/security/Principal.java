// Stand-in for the platform's Principal: an item with a uid and the groups it is a member of.
package de.hybris.platform.jalo.security;

import de.hybris.platform.jalo.Item;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class Principal extends Item
{
	public String getUID()
	{
		return (String) getAttribute("uid");
	}

	public Set<PrincipalGroup> getGroups()
	{
		final Collection groups = (Collection) getAttribute("groups");
		return groups == null ? new LinkedHashSet<PrincipalGroup>() : new LinkedHashSet<PrincipalGroup>(groups);
	}
}
