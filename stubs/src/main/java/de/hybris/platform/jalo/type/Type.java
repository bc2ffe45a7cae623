// Stand-in for the platform's Type, the base of every type of the type system.
package de.hybris.platform.jalo.type;

public abstract class Type
{
	private final String code;

	protected Type(final String code)
	{
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}
}
