package com.obrenex.common.store;

import com.obrenex.common.view.ViewDataStoreFactoryI;

/**
 * Server-side extension of the view factory. The caller picks the connection type on each
 * call.
 */
public interface ServerDataStoreFactoryI extends ViewDataStoreFactoryI
{
    public DataStoreI getDataStore(ConnectionTypeEnum connectionType);

    public DataStoreI createDataStore(ConnectionTypeEnum connectionType,
                                      boolean keepAlarmsActive);

    public ConnectionEnum getSecureConnectionEnum();
}
