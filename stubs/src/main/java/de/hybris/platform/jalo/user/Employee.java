// Stand-in for the platform's Employee.
package de.hybris.platform.jalo.user;

public class Employee extends User
{
	// a user working for the shop
}
