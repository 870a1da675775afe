/*
 * Server-side Cayenne data store that forwards deletes and new-object registration straight to the
 * given ObjectContext. It reports session capability by whether a context is bound to the current
 * thread.
 */
package com.obrenex.server.store.orm;

import com.obrenex.common.store.ConnectionTypeEnum;

import java.util.Collection;

import org.apache.cayenne.BaseContext;
import org.apache.cayenne.DataObject;
import org.apache.cayenne.ObjectContext;

public abstract class CayenneServerDataStore extends CayenneDataStore {
    protected CayenneServerDataStore( final boolean guaranteeOneThreadDB, final ConnectionTypeEnum connectionType, final boolean create) {
        super( guaranteeOneThreadDB, connectionType, create);
    } // CTOR
    
    
    @Override
    void deleteObjects( final ObjectContext objContext, final Collection objectsForDeletion) {
        // The objects are only marked deleted in the context, and nothing is committed here.
        objContext.deleteObjects( objectsForDeletion);
    } // deleteObjects
    
    
    @Override
    void registerNewObject( final ObjectContext objContext, final DataObject newObject) {
        objContext.registerNewObject( newObject);
    } // registerNewObject
    
    
    /**
     * Session capable only when an ObjectContext is bound to the current thread.
     */
    @Override
    public boolean isSessionCapable() {
        boolean result = false;
        ObjectContext objectContext = null;
        try {
            // Cayenne throws IllegalStateException when no context is bound to the thread, and
            // that case is swallowed and treated as not session capable.
            objectContext = BaseContext.getThreadObjectContext();
        }
        catch ( IllegalStateException e) {}
        if ( objectContext != null) {
            result = true;
        }
        return ( result);
    } // isSessionCapable
    
    
} // CayenneServerDataStore
