/*
 * Holds a config string name and a Cayenne ORM type for an insecure connection; the type is
 * checked once at construction and then only read back. The ORM type is returned both as the
 * version and as the ORM type, and no properties are supplied.
 */
package com.obrenex.server.store.orm;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionEnum;
import com.obrenex.common.store.SpringInSecureConnectionInfo;
import com.obrenex.common.utils.Err;

import java.util.Properties;

public abstract class CayenneInSecureConnectionInfo extends SpringInSecureConnectionInfo {
    
    private String configStringName;
    private ORMTypeEnum ormTypeEnum;
    
    
    /**
     * The ORM type must be a Cayenne one.
     */
    protected CayenneInSecureConnectionInfo( final ConnectionEnum connectionEnum, final String configStringName,
        final ORMTypeEnum ormTypeEnum) {
        super( connectionEnum);
        this.configStringName = configStringName;
        // A null ormTypeEnum throws NullPointerException here, while a non-Cayenne one calls
        // Err.error.
        if ( !ormTypeEnum.isCayenne()) {
            Err.error( );
        }
        this.ormTypeEnum = ormTypeEnum;
    } // CTOR
    
    
    @Override
    public String getConfigStringName() {
        return configStringName;
    }
    
    
    @Override
    public Properties getProperties() {
        // Callers get null here, not an empty Properties object.
        return null;
    }
    
    
    /**
     * Version for Cayenne is the same as the ORMTypeEnum.
     */
    @Override
    public ORMTypeEnum getVersion() {
        return ormTypeEnum;
    }
    
    
    @Override
    public ORMTypeEnum getORMType() {
        return ormTypeEnum;
    }
    
} // CayenneInSecureConnectionInfo
