package com.obrenex.common.store;

import com.obrenex.common.persist.SdzEntityManagerI;

/**
 * A data store whose objects are reached through an entity manager.
 */
public interface EntityManagedDataStoreI extends DataStoreI
{
	/**
	 * Null until the store has connected.
	 */
	SdzEntityManagerI getEM();
}
