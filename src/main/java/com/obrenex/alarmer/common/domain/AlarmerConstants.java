/*
 * Shared integer codes for point arrangement types, and string markers for error, comms-error and
 * null data.
 */
package com.obrenex.alarmer.common.domain;

public class AlarmerConstants {

	public static final int ARRANGED_TYPE_IRRELEVANT = -1;
	public static final int NOT_ARRANGED = 0;
	public static final int ARRANGED_TYPE_MONITORED = 1;
	public static final int ARRANGED_TYPE_OBSERVED  = 2;
	
	public static final String ERR_DATA                   = "ERR";
	public static final String COMMS_ERR_DATA             = "COMMS";
	public static final String NULL_DATA                  = "----";

}
