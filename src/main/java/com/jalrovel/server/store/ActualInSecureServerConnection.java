/*
 * Supplies the Cayenne-backed connection for the always and temporary data stores, which run
 * without a login. Each create call builds a new CayenneSmartgasDataStore bound to this connection
 * info, and no secure store is offered.
 */
package com.jalrovel.server.store;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionEnum;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.DataStore;
import com.obrenex.common.store.DataStoreFactory;
import com.obrenex.common.utils.Err;
import com.obrenex.common.view.LoginAction;

import org.springframework.beans.factory.ListableBeanFactory;

public class ActualInSecureServerConnection extends SmartgasCayenneByStringInSecureConnectionInfo {
    /**
     * Takes configName first but hands connectionEnum first to the superclass, which declares them
     * in that order.
     */
    public ActualInSecureServerConnection(String configName, ConnectionEnum connectionEnum, ORMTypeEnum ormType) {
        super(connectionEnum, configName, ormType);
    }
    public DataStore createSecureDataStore() {
        // Reports through Err.error and then returns null.
        Err.error("Won't be asked for");
        return null;
    }
    public DataStore createTemporaryDataStore(boolean create) {
        return new CayenneSmartgasDataStore(this, ConnectionTypeEnum.TEMPORARY, create);
    }
    
    public DataStore createAlwaysDataStore() {
        return new CayenneSmartgasDataStore(this, ConnectionTypeEnum.ALWAYS, false);
    }
    public ORMTypeEnum getVersion() {
        return null;
    }

    public LoginAction createLoginAction(ConnectionEnum connectionEnum, DataStoreFactory dataStoreFactory, ListableBeanFactory beanFactoryI, boolean redundantFromClientsPOV) {
        return null;
    }
}
