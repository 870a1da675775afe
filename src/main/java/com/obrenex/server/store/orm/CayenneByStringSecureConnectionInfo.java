package com.obrenex.server.store.orm;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionEnum;

/**
 * Adds no state of its own. The first constructor takes only the connection; the second also
 * passes the config string name, estimated connect and lookup-load durations, and ORM type.
 */
public abstract class CayenneByStringSecureConnectionInfo extends CayenneSecureConnectionInfo {
    public CayenneByStringSecureConnectionInfo( final ConnectionEnum connectionEnum) {
        super( connectionEnum);
    } // CTOR1
    
    
    public CayenneByStringSecureConnectionInfo( final String configStringName, final ConnectionEnum connectionEnum,
        final int estimatedConnectDuration, final int estimatedLoadLookupDataDuration, final ORMTypeEnum ormTypeEnum) {
        super( configStringName, connectionEnum, estimatedConnectDuration, estimatedLoadLookupDataDuration, ormTypeEnum);
    } // CTOR2
    
    
} // CayenneByStringSecureConnectionInfo
