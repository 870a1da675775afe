/*
 * Builds the server-side data store factory as a lazily created singleton whose secure, always and
 * temporary connections all use the cayenne.xml config with the CAYENNE_SERVER ORM type. The
 * private constructor registers the three connections, so getNonApplicationInstance is the only
 * way to obtain the factory.
 */
package com.jalrovel.server.store;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.DataStoreFactory;
import com.obrenex.common.store.ServerDataStoreFactoryI;
import com.obrenex.common.utils.Assert;

    public class SmartgasServerDatastoreFactory extends DataStoreFactory implements ServerDataStoreFactoryI {
        private static SmartgasServerDatastoreFactory instance = null;
        /**
         * Only the secure connection carries the estimated connect and lookup-load durations, 750
         * and 820 in that order.
         */
        private ActualSecureServerConnection secureServerConnection = new ActualSecureServerConnection("cayenne.xml",
                secureConnectionEnum, 750, 820, ORMTypeEnum.CAYENNE_SERVER);
        private ActualInSecureServerConnection alwaysServerConnection = new ActualInSecureServerConnection("cayenne.xml",
                alwaysConnectionEnum, ORMTypeEnum.CAYENNE_SERVER);
        private ActualInSecureServerConnection temporaryServerConnection = new ActualInSecureServerConnection("cayenne.xml", temporaryConnectionEnum,
                ORMTypeEnum.CAYENNE_SERVER);
        
        private SmartgasServerDatastoreFactory() {
            super();
            setOnlyConnections(secureServerConnection, alwaysServerConnection, temporaryServerConnection);
            Assert.isPositive(getPossibleConnections().size());
        }
        public static SmartgasServerDatastoreFactory getNonApplicationInstance() {
            if (instance == null) instance = new SmartgasServerDatastoreFactory();
            return instance;
        }
    }
