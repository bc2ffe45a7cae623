// Stand-in for the platform's ManagerEJB, handed to type initializers.
package de.hybris.platform.persistence;

public class ManagerEJB
{
	// nothing of it is used
}
