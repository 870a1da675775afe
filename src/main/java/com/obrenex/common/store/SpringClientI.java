/*
 * Marks a service that is handed the data store it works against.
 */
package com.obrenex.common.store;

import com.obrenex.common.utils.ServiceI;

public interface SpringClientI extends ServiceI
{
    public void setDataStore(DataStoreI dataStore);
}
