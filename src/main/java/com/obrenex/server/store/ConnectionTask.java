/*
 * A progress task that connects an EntityManagedDataStore. The constructor sets the title, the
 * completion phrase and an estimated duration taken from the store, and newTask creates an
 * ActualTask whose constructor does the work. That work builds an entity manager of the given ORM
 * type from the store's connection settings and hands it to the store. On success it runs
 * postConnection and marks the task done.
 */
package com.obrenex.server.store;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.persist.SdzEntityManagerI;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.EntityManagedDataStore;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.extra.AbstractTask;
import com.obrenex.server.persist.orm.EntityManagerFactory;

public class ConnectionTask extends AbstractTask {

    private final EntityManagedDataStore dataStore;

    private final ORMTypeEnum type;

    private final ConnectionTypeEnum connectionType;

    private static final boolean SESSION_WORKING = false;

    private static final boolean DEBUG = false;

    public ConnectionTask(EntityManagedDataStore dataStore, ORMTypeEnum type, ConnectionTypeEnum connectionType) {
        this.dataStore = dataStore;

        Assert.notNull(type, "No ORMTypeEnum specified");
        Assert.notNull(connectionType, "No ConnectionTypeEnum specified");
        this.type = type;
        this.connectionType = connectionType;

        setTitle("Connecting...");
        setCompletedPhrase("Connected");
        setDuration(dataStore.getEstimatedConnectDuration());
    }

    public Object newTask() {
        return new ActualTask();
    }

    public class ActualTask {

        ActualTask() {
            Err.pr(AppNote.TXN, " To do connect to: <" + dataStore + ">, connectionType: <" + connectionType + ">");

            SdzEntityManagerI em = EntityManagerFactory.createSdzEMI(type, dataStore.getConnection().getConfigStringName(), dataStore.getConnection().getProperties(), false);
            dataStore.setEM(em, err);
            // setEM is given err, and postConnection and setDone run only when err is null or not
            // in error, so a failed connect leaves the task not done.
            if ( err == null || ! err.isInError ) {
                dataStore.postConnection();
                setDone(true);
            }
        }
    }

    private static void pr(String str) {
    }
}
