package com.obrenex.server.store.orm;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.EntityManagedDataStore;
import com.obrenex.common.store.ErrorThrowerI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.extra.ErrorMsgContainer;
import com.obrenex.server.store.ConnectionTask;

import java.util.Collection;
import java.util.List;

import org.apache.cayenne.DataObject;
import org.apache.cayenne.ObjectContext;
import org.apache.cayenne.access.DataContext;
import org.apache.cayenne.query.SelectQuery;
import org.apache.cayenne.validation.ValidationException;

/**
 * A persistent store over a database reached through Cayenne. Its entity manager wraps a
 * DataContext, made by a ConnectionTask on the store's first transaction from the configuration its
 * connection names. New objects are registered in that DataContext and reach the database when the
 * transaction commits.
 */
public abstract class CayenneDataStore extends EntityManagedDataStore {
    
    private ORMTypeEnum cayenneORMType;
    private ErrorThrowerI errorThrower;
    
    
    /**
     * A DataContext serves whichever thread uses the store, so neither guaranteeOneThreadDB nor
     * create changes how it connects.
     */
    protected CayenneDataStore( final boolean guaranteeOneThreadDB, final ConnectionTypeEnum connectionType,
        final boolean create) {
        super( true, connectionType);
    } // CTOR
    
    
    /**
     * What the subclass does in the context with objects to delete, and with new objects.
     */
    abstract void deleteObjects( ObjectContext objContext, Collection objectsForDeletion);
    
    
    abstract void registerNewObject( ObjectContext objContext, DataObject newObject);
    
    
    /**
     * The ORM type the ConnectionTask connects with.
     */
    public void setCayenneORMType( final ORMTypeEnum cayenneORMType) {
        this.cayenneORMType = cayenneORMType;
    }
    
    
    /**
     * Receives the validation failures of a commit.
     */
    public void setErrorThrower( final ErrorThrowerI errorThrower) {
        this.errorThrower = errorThrower;
    }
    
    
    /**
     * Only once the first transaction has connected the store.
     */
    private DataContext getDataContext() {
        return ( DataContext) getEM().getActualEM();
    }
    
    
    /**
     * The first transaction connects the store.
     */
    @Override
    public void startTx( final String forWhat) {
        super.startTx( forWhat);
        if ( getEM() == null) {
            new ConnectionTask( this, cayenneORMType, getConnectionType()).go(
                new ErrorMsgContainer( "Connecting to " + getName()));
        }
    } // startTx
    
    
    /**
     * Writes the changes made since the last commit to the database. Validation failures undo
     * those changes and go to the error thrower.
     */
    @Override
    public boolean commitTx() {
        super.commitTx();
        try {
            getDataContext().commitChanges();
            return true;
        }
        catch ( ValidationException e) {
            getDataContext().rollbackChanges();
            errorThrower.throwApplicationError( e.getValidationResult().getFailures());
            return false;
        }
    } // commitTx
    
    
    /**
     * Every stored object of the class.
     */
    @Override
    public List query( final Class c) {
        return getDataContext().performQuery( new SelectQuery( c));
    }
    
    
    @Override
    public void set( final int i, final Object o) {
        Err.error( "Not implemented");
    }
    
    
    @Override
    public void flush() {
        Err.error( "Not implemented");
    }
    
    
    @Override
    public void flush( final Class[] cls) {
        Err.error( "Not implemented");
    }
    
    
    /**
     * Transaction tracing, shown while AppNote.TXN is visible.
     */
    protected static void pr( final String str) {
        Err.pr( AppNote.TXN, str);
    }
    
} // CayenneDataStore
