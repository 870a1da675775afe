/*
 * Declares one compile-time flag, SERVER_CONNECTED, fixed at true.
 */
package com.jalrovel.client.store;

public class StoreConstants {
	
	public static final boolean SERVER_CONNECTED = true;
}
