package com.obrenex.common.store;

import com.obrenex.common.view.ViewDataStoreFactoryI;

/**
 * Server-side extension of the view factory. The caller picks a synchronous or asynchronous
 * connection on each call.
 */
public interface ServerDataStoreFactoryI extends ViewDataStoreFactoryI
{
    public DataStoreI getDataStore(ConnectionTypeEnum synchOrAsynch);

    public DataStoreI createDataStore(ConnectionTypeEnum synchOrAsynch,
                                      boolean keepAlarmsActive);

    public ConnectionEnum getSecureConnectionEnum();
}
