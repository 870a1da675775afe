/*
 * Cayenne-backed server data store for the Smartgas classes. The constructor configures it from a
 * ConnectionInfo: the class set, the estimated durations when the info is a
 * CayenneSecureConnectionInfo, the Cayenne ORM type, an error thrower, the config string name, the
 * domain queries and the name. Named transaction starts are counted across all instances and
 * logged before they are delegated.
 */
package com.jalrovel.server.store;

import com.jalrovel.server.objects.cayenne.CayenneSmartgasDatabaseClasses;
import com.jalrovel.server.store.orm.CayenneSmartgasDomainQueries;
import com.obrenex.common.store.ConnectionInfo;
import com.obrenex.common.store.ConnectionTypeEnum;
import com.obrenex.common.store.ErrorThrowerI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.server.store.orm.CayenneSecureConnectionInfo;
import com.obrenex.server.store.orm.CayenneServerDataStore;

import java.util.List;

public class CayenneSmartgasDataStore extends CayenneServerDataStore {
	private String connectionConfigString;
	
	public CayenneSmartgasDataStore(ConnectionInfo aConnectionInfo, ConnectionTypeEnum aConnectionType, boolean create) {
		super(true, aConnectionType, create);
		// Only logs through Err.pr when a non-temporary store has an id above 1; construction
		// carries on either way.
		if (aConnectionType != ConnectionTypeEnum.TEMPORARY && getId() > 1) Err.pr("The only other kind of Smartgas DataStore we s/need is temporary. Was asking for " + getId() + "nd. connectionType: " + aConnectionType);
		super.setClasses(CayenneSmartgasDatabaseClasses.SERVER_CLASSES);
		if (aConnectionInfo instanceof CayenneSecureConnectionInfo) {
			CayenneSecureConnectionInfo csci = (CayenneSecureConnectionInfo)aConnectionInfo;
			setEstimatedConnectDuration(csci.getEstimatedConnectDuration());
			setEstimatedLookupDataDuration(csci.getEstimatedLoadLookupDataDuration());
		}
		// Asserts a Cayenne ORM type before it is passed to setCayenneORMType.
		Assert.isTrue(aConnectionInfo.getORMType().isCayenne());
		setCayenneORMType(aConnectionInfo.getORMType());
		setErrorThrower(new ErrorThrower());
		setConnectionConfigString(aConnectionInfo.getConfigStringName());
		setDomainQueries(new CayenneSmartgasDomainQueries(new CayenneSmartgasDatabaseClasses()));
		setName(aConnectionInfo.getName());
	}
	
	/**
	 * Turns an application error list into an Err.error call.
	 */
	private static class ErrorThrower implements ErrorThrowerI {
		public void throwApplicationError(List list) {
			Err.error(list);
		}
	}

	public String getConnectionConfigString() {
		return connectionConfigString;
	}

	public void setConnectionConfigString(String aConnectionConfigString) {
		connectionConfigString = aConnectionConfigString;
	}
	protected void initLookups() {
		super.initLookups();
	}
	
	public void startTx() {
		super.startTx();
	}
	/**
	 * Static, so one count is shared by every instance of this store rather than kept per store.
	 */
	private static int times = 0;
	public void startTx(String txName) {
		times++;
		Object actualEM = null;
		// getEM may be null, in which case the log shows null instead of the actual manager.
		if (getEM() != null) actualEM = getEM().getActualEM(); 
		pr(txName + " in " + this + " with pm: " + actualEM + " times " + times + " isOnTxn " + isOnTx());
		super.startTx(txName);
	}
}
