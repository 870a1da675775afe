/*
 * Abstract Smartgas base over the Cayenne secure connection info that records, at construction,
 * whether the given connection enum requires a login.
 */
package com.jalrovel.server.store;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionEnum;
import com.obrenex.common.utils.Err;
import com.obrenex.server.store.orm.CayenneByStringSecureConnectionInfo;

public abstract class SmartgasCayenneByStringSecureConnectionInfo extends CayenneByStringSecureConnectionInfo {
	/**
	 * Package-private so ActualSecureServerConnection can read it in runningInsecure.
	 */
	boolean requiresLogin;
	
	public SmartgasCayenneByStringSecureConnectionInfo(String configName, ConnectionEnum connectionEnum, int estimatedConnectDuration, int estimatedLoadLookupDataDuration, ORMTypeEnum ormType) {
		super(configName, connectionEnum, estimatedConnectDuration, estimatedLoadLookupDataDuration, ormType);
		requiresLogin = connectionEnum.isRequiresLogin();
		// Logs the enum and its login flag each time such a connection info is built.
		Err.pr("Created connectionInfo from " + connectionEnum + " which requiresLogon: " + connectionEnum.isRequiresLogin());
	}
}
