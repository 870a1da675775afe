/*
 * Abstract Smartgas base over the Cayenne insecure connection info; it only forwards the
 * connection enum, config name and ORM type to the superclass.
 */
package com.jalrovel.server.store;

import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ConnectionEnum;
import com.obrenex.server.store.orm.CayenneByStringInSecureConnectionInfo;

public abstract class SmartgasCayenneByStringInSecureConnectionInfo extends CayenneByStringInSecureConnectionInfo {
	protected SmartgasCayenneByStringInSecureConnectionInfo(ConnectionEnum connectionEnum, String configName, ORMTypeEnum ormType) {
		super(connectionEnum, configName, ormType);
	}
}
