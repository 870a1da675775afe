/*
 * Builds an in-memory data store factory for demo data, with no secure connection registered. Its
 * always and temporary connection infos create POJOSmartgasDataStore objects over the shared
 * DemoDataI, and the temporary one keeps a single store that it returns on every later call. A
 * static singleton of the factory is created on first request.
 */
package com.jalrovel.server.store;

import com.jalrovel.common.business.CMTSConstants;
import com.jalrovel.server.store.orm.POJOSmartgasDataStore;
import com.obrenex.alarmer.common.domain.DemoDataI;
import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionEnum;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.DataStore;
import com.obrenex.common.store.DataStoreFactory;
import com.obrenex.common.store.MemoryConnectionInfo;
import com.obrenex.common.store.ServerDataStoreFactoryI;
import com.obrenex.common.utils.Assert;
import com.obrenex.server.store.orm.CayenneByStringSecureConnectionInfo;

public class SmartgasMemoryDatastoreFactory extends DataStoreFactory implements ServerDataStoreFactoryI {
    private static SmartgasMemoryDatastoreFactory instance = null;

    /**
     * Nested copy of the Cayenne secure connection info base that, inside this file, hides the
     * top-level class of the same name; it records the enum's login flag and names the client
     * Spring config resource.
     */
    public static abstract class SmartgasCayenneByStringSecureConnectionInfo extends CayenneByStringSecureConnectionInfo {
        boolean requiresLogin;
        public SmartgasCayenneByStringSecureConnectionInfo(String configName, ConnectionEnum connectionEnum, int estimatedConnectDuration, int estimatedLoadLookupDataDuration, ORMTypeEnum ormType) {
            super(configName, connectionEnum, estimatedConnectDuration, estimatedLoadLookupDataDuration, ormType);
            requiresLogin = connectionEnum.isRequiresLogin();
        }
        public String getSpringBeansFileName() { return CMTSConstants.getClientSpringConfigResourceName();    }
    }

    ConnectionEnum connectionEnum;
    private final DemoDataI demoData;
    /**
     * Each create method reads demoData when it runs, after the constructor has assigned it, so
     * these stores do not see the value the field holds during field initialization.
     */
    private MemoryConnectionInfo alwaysMemoryConnection = new MemoryConnectionInfo(alwaysConnectionEnum, 750, 820) {
        public DataStore createSecureDataStore() {
            return new POJOSmartgasDataStore(this, ConnectionTypeEnum.SECURE, demoData);
        }
        public DataStore createAlwaysDataStore() {
            return new POJOSmartgasDataStore(this, ConnectionTypeEnum.ALWAYS, demoData);
        }
        // Ignores the create flag and builds a fresh store on each call, unlike the temporary
        // connection below.
        public DataStore createTemporaryDataStore(boolean create) {
            return new POJOSmartgasDataStore(this, ConnectionTypeEnum.TEMPORARY, demoData);
        }
        public ORMTypeEnum getORMType() {
            return ORMTypeEnum.MEMORY;
        }
    };
    /**
     * Holds the single temporary store once the temporary connection first creates it; null until
     * then.
     */
    DataStore temporaryMemoryDS = null;

    private MemoryConnectionInfo temporaryMemoryConnection = new MemoryConnectionInfo(temporaryConnectionEnum, 750, 820) {
        public DataStore createSecureDataStore() {
            return new POJOSmartgasDataStore(this, ConnectionTypeEnum.SECURE, demoData);
        }
        public DataStore createAlwaysDataStore() {
            return new POJOSmartgasDataStore(this, ConnectionTypeEnum.ALWAYS, demoData);
        }
        public DataStore createTemporaryDataStore(boolean create) {
            // One temporary store is shared by all callers
            if (temporaryMemoryDS ==null) temporaryMemoryDS = new POJOSmartgasDataStore(this, ConnectionTypeEnum.TEMPORARY, demoData);
            return temporaryMemoryDS;
        }

        public ORMTypeEnum getORMType() {
            return ORMTypeEnum.MEMORY;
        }
    };

    public SmartgasMemoryDatastoreFactory(DemoDataI demoDataI) {
        demoData = demoDataI;
        // Passes null for the secure slot, so only the always and temporary connections are
        // registered; demoData is assigned first so the stores built from them receive it.
        setOnlyConnections(null, alwaysMemoryConnection, temporaryMemoryConnection);
        connectionEnum = secureConnectionEnum;
        Assert.isPositive(getPossibleConnections().size());
    }

    public static SmartgasMemoryDatastoreFactory getSingleInstance(DemoDataI demoDataI) {
        // The argument is used only by the first call; later calls return the existing factory
        // whatever DemoDataI they pass.
        if (instance == null) instance = new SmartgasMemoryDatastoreFactory(demoDataI);
        return instance;
    }
}
