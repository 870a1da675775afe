/*
 * Abstract Cayenne connection info that adds no state and passes the connection, config string
 * name and ORM type to its parent, which calls Err.error for a non-Cayenne ORM type.
 */
package com.obrenex.server.store.orm;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionEnum;

public abstract class CayenneByStringInSecureConnectionInfo extends CayenneInSecureConnectionInfo {
    
    protected CayenneByStringInSecureConnectionInfo( final ConnectionEnum connectionEnum, final String configStringName,
        final ORMTypeEnum ormTypeEnum) {
        super( connectionEnum, configStringName, ormTypeEnum);
    } // CTOR
    
} // CayenneByStringInSecureConnectionInfo
