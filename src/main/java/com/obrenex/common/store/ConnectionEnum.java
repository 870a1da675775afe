package com.obrenex.common.store;

import com.obrenex.common.view.ViewConnectionEnumI;

/**
 * Names a kind of connection a factory offers, and whether it needs a login.
 */
public class ConnectionEnum implements ViewConnectionEnumI
{
	private final String name;
	private final String description;
	private final boolean requiresLogin;

	public ConnectionEnum(String name, String description, boolean requiresLogin)
	{
		this.name = name;
		this.description = description;
		this.requiresLogin = requiresLogin;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean isRequiresLogin()
	{
		return requiresLogin;
	}

	public String toString()
	{
		return name;
	}
}
