package com.obrenex.common.persist;

/**
 * The kind of store behind an entity manager: objects held in memory, or a database through
 * Cayenne.
 */
public enum ORMTypeEnum
{
	MEMORY, CAYENNE_SERVER;

	public boolean isCayenne()
	{
		return this == CAYENNE_SERVER;
	}
}
