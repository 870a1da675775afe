package com.jalrovel.server.business.domain;

import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.common.store.EntityManagedDataStoreI;

import java.util.Date;

/**
 * Business Object that holds information on a user logged into the application.
 *
 */
public interface LoggedInUserI {
	/**
	 * Per-session details for one logged-in user, including the data store held for that session.
	 */
	String getSessionId();
	String getUsername();
	RoleEnumI getRole();
	String getAppName();
	void setLastGasesReceiveTime(Date lastReceivedTime);
	void setTimeFromToCollectAfter(Date timeToCollectAfter);
	Date getLastTimeToCollectAfter();
	EntityManagedDataStoreI getSessionDataStore();
}
