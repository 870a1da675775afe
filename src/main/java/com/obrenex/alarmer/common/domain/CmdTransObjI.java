package com.obrenex.alarmer.common.domain;

/**
* Accepts the details that are specific to a server command
*/
public interface CmdTransObjI {

	public FromServerCmdI getFromServerCmd();

/**
 * Details specific to the command from getFromServerCmd.
 */
public OtherDetailsI	getDetails();

public String toSentence();

}
