/*
 * Runs a SQL command string through Cayenne on the DataContext underlying a data store's entity
 * manager, discarding any rows returned.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.DOResolverI;
import com.obrenex.common.store.EntityManagedDataStoreI;
import com.obrenex.common.utils.Assert;

import org.apache.cayenne.access.DataContext;
import org.apache.cayenne.query.SQLTemplate;

public class DOResolver implements DOResolverI {
		
	public DOResolver() {
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	public void rawCayenneCmd(String cmdStr, EntityManagedDataStoreI dataStore){
		Assert.notBlank(cmdStr,"rawCayenneCmd needs a cmd!");
		// The template needs a mapped entity class; the raw command is run as given
		Class entityClass = ThresholdChange.class;
		SQLTemplate query = new SQLTemplate(entityClass, cmdStr);
		// The query is built before the data store is checked; each assertion names the command so
		// a failed run shows which SQL was intended.
		Assert.notNull(dataStore, "No dataStore set for rawCayenneCmd() with cmdStr: " + cmdStr);
		Assert.notNull(dataStore.getEM(), "No dataStore.getEM() set for rawCayenneCmd() with cmdStr: " + cmdStr);
		DataContext context = (DataContext)dataStore.getEM().getActualEM();
		Assert.notNull(context, "No context found for rawCayenneCmd() with cmdStr: " + cmdStr);
		context.performQuery(query);		
	}

}
