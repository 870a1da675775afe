package com.obrenex.server.store.orm;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionEnum;
import com.obrenex.common.store.SpringSecureConnectionInfo;
import com.obrenex.common.utils.Err;

import java.util.Properties;

/**
 * Secure connection to a Cayenne store configured by a config string name (for example
 * cayenne.xml). It carries the estimated connect and lookup-load durations that its stores copy.
 */
public abstract class CayenneSecureConnectionInfo extends SpringSecureConnectionInfo {
    
    private String configStringName;
    private int estimatedConnectDuration;
    private int estimatedLoadLookupDataDuration;
    private ORMTypeEnum ormTypeEnum;
    
    
    /**
     * Only the connection: no config string name, durations or ORM type.
     */
    protected CayenneSecureConnectionInfo( final ConnectionEnum connectionEnum) {
        super( connectionEnum);
    } // CTOR1
    
    
    /**
     * The ORM type must be a Cayenne one.
     */
    protected CayenneSecureConnectionInfo( final String configStringName, final ConnectionEnum connectionEnum,
        final int estimatedConnectDuration, final int estimatedLoadLookupDataDuration, final ORMTypeEnum ormTypeEnum) {
        super( connectionEnum);
        if ( !ormTypeEnum.isCayenne()) {
            Err.error( "Not a Cayenne ORM type: " + ormTypeEnum);
        }
        this.configStringName = configStringName;
        this.estimatedConnectDuration = estimatedConnectDuration;
        this.estimatedLoadLookupDataDuration = estimatedLoadLookupDataDuration;
        this.ormTypeEnum = ormTypeEnum;
    } // CTOR2
    
    
    @Override
    public String getConfigStringName() {
        return configStringName;
    }
    
    
    /**
     * Always null: everything is in the configuration named by the config string name.
     */
    @Override
    public Properties getProperties() {
        return null;
    }
    
    
    @Override
    public ORMTypeEnum getORMType() {
        return ormTypeEnum;
    }
    
    
    public int getEstimatedConnectDuration() {
        return estimatedConnectDuration;
    }
    
    
    public int getEstimatedLoadLookupDataDuration() {
        return estimatedLoadLookupDataDuration;
    }
    
} // CayenneSecureConnectionInfo
