// Stand-in for the platform's PrincipalGroup: membership is kept in the members' groups.
package de.hybris.platform.jalo.security;

import java.util.Set;

public class PrincipalGroup extends Principal
{
	public void addMember(final Principal member)
	{
		final Set<PrincipalGroup> groups = member.getGroups();
		groups.add(this);
		member.setAttribute("groups", groups);
	}

	public boolean containsMember(final Principal member)
	{
		return member.getGroups().contains(this);
	}
}
