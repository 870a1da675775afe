package com.jalrovel.server.business.domain;

/**
 * Used by login and to log out other clients.
 *
 */

public  interface SmartgasServerI {

	/**
	 * Returns the data store activity object this server uses.
	 */
	public DOActivityI getDoActivity();

	/**
	 * Sends a shutdown message to all other client sessions of a specified user.
	 * @param username
	 * @param exemptSessionId
	 * @param reason - why we shutting them down.
	 */
	public void shutdownOtherClients(String username, String exemptSessionId, String reason);
}
