/*
 * One property file line: a logical key, an alarm comms delay in seconds and a hidden flag.
 */
package com.obrenex.alarmer.common.domain;

public interface PropFileLineI {

	String getLogicalKeyName();

	int getAlarmCommsDelaySeconds();

	boolean isHidden();	
}
