// Stand-in for the platform's UserGroup.
package de.hybris.platform.jalo.user;

import de.hybris.platform.jalo.security.PrincipalGroup;

public class UserGroup extends PrincipalGroup
{
	// a group of users
}
