package com.obrenex.alarmer.common.domain;

/**
 * Expression of a contract (typically between this client instance and the server) that stipulates
 * the appropriate command behaviour when the client receives this command back from the server.  
 *
 */
public interface FromServerCmdI {
	/**
	 * Execute the required behaviour according to the contract when the client receives the command back from the server.
	 */
	void execute();
}
