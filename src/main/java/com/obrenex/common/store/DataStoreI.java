package com.obrenex.common.store;

/**
 * What a service needs of its data store.
 */
public interface DataStoreI
{
	ConnectionInfo getConnection();
}
