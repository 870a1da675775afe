package com.obrenex.common.store;

/**
 * Key of a named domain query, with a readable description.
 */
public class DomainQueryEnum
{
	private final String name;
	private final String description;

	public DomainQueryEnum(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public String toString()
	{
		return name;
	}
}
