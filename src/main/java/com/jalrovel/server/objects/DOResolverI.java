/*
 * Runs a raw command string against a given entity-managed data store.
 */
package com.jalrovel.server.objects;

import com.obrenex.common.store.EntityManagedDataStoreI;

public interface DOResolverI
{
	void rawCayenneCmd(final String cmd, final EntityManagedDataStoreI entityManagedDataStore);
}
