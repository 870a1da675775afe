/*
 * Defines the named query constants for the gas-monitoring store, each an instance of the shared
 * DomainQueryEnum carrying a name string and a human-readable description. The constants cover
 * sample points, gas points, map points, users, readings, alarms and error-log entries, and a
 * caller picks one to identify the stored query it wants.
 */
package com.jalrovel.server.store.orm;

import com.obrenex.common.store.DomainQueryEnum;

public class SmartgasDomainQueryEnum extends DomainQueryEnum {
	
	/**
	 * Package-private, so new query constants can only be created from within this package; each
	 * one passes its name and description straight to the superclass.
	 */
	SmartgasDomainQueryEnum(String name, String description) {
		super(name, description);
	}

	public final static SmartgasDomainQueryEnum ALL_SAMPLEPOINTS =
		new SmartgasDomainQueryEnum("ALL_SAMPLEPOINTS", "All SamplePoints");
	/**
	 * Users are split into current and expired sets, each with its own constant.
	 */
	public final static SmartgasDomainQueryEnum CURRENT_USERS =
		new SmartgasDomainQueryEnum("CURRENT_USERS", "All Current Users");
	public final static SmartgasDomainQueryEnum EXPIRED_USERS =
		new SmartgasDomainQueryEnum("EXPIRED_USERS", "All Expired Users");
	public final static SmartgasDomainQueryEnum ALL_GASPOINTS =
		new SmartgasDomainQueryEnum("ALL_GASPOINTS", "All GasPoints");
	public final static SmartgasDomainQueryEnum SAMPLEPOINT_BY_NAME =
        new SmartgasDomainQueryEnum("SAMPLEPOINT_BY_NAME", "SamplePoint by name");
	/**
	 * Map-point queries come in several variants: all current points, one current point by display
	 * name, and lookups by physical name.
	 */
	public final static SmartgasDomainQueryEnum CURRENT_MAPPOINTS =
        new SmartgasDomainQueryEnum("CURRENT_MAPPOINTS", "All Current MapPoints");
	public final static SmartgasDomainQueryEnum MAPIMAGE =
		new SmartgasDomainQueryEnum("MAPIMAGE", "MapImage");
	public final static SmartgasDomainQueryEnum TARPS =
		new SmartgasDomainQueryEnum("TARPS", "Tarps");
	public final static SmartgasDomainQueryEnum CURRENT_MAPPOINT_BY_NAME =
		new SmartgasDomainQueryEnum("CURRENT_MAPPOINT_BY_NAME", "One MapPoint by its displayName");
	/**
	 * Per its description this lookup can also find a map point that has been retired, unlike
	 * MAPPOINT_BY_PHYSICAL_NAME below.
	 */
	public final static SmartgasDomainQueryEnum MAPPOINT_ONLY_BY_PHYSICAL_NAME =
		new SmartgasDomainQueryEnum("MAPPOINT_ONLY_BY_PHYSICAL_NAME",
		"MapPoint only by its physicalName (could have been retired)");
	public final static SmartgasDomainQueryEnum MAPPOINT_BY_PHYSICAL_NAME =
		new SmartgasDomainQueryEnum("MAPPOINT_BY_PHYSICAL_NAME", "One MapPoint by its physicalName");
	public final static SmartgasDomainQueryEnum GASPOINT_BY_PHYSICAL_NAME =
		new SmartgasDomainQueryEnum("GASPOINT_BY_PHYSICAL_NAME", "GasPoint by physicalName");
	/**
	 * The description keys readings by a gas point, given as the pair of sample-point name and gas
	 * name; the next constant adds a time period to the same key.
	 */
	public final static SmartgasDomainQueryEnum READINGS_BY_GAS_POINT = new SmartgasDomainQueryEnum(
		"READINGS_BY_GAS_POINT", "Readings by gasPoint (samplePointName and gasName)");
	public final static SmartgasDomainQueryEnum READINGS_BY_GAS_POINT_OVER_PERIOD = new SmartgasDomainQueryEnum(
		"READINGS_BY_GAS_POINT_OVER_PERIOD", "Readings by gasPoint (samplePointName and gasName) over a set period");
	/**
	 * Per its description this reads from the by-minute table between two dates, for drawing graph
	 * lines.
	 */
	public final static SmartgasDomainQueryEnum MINUTELY_GRAPH_LINE_READINGS = new SmartgasDomainQueryEnum(
		"MINUTELY_GRAPH_LINE_READINGS", "Readings between dates, on the by-minute table");
	
	/**
	 * Alarm queries follow, several in pairs where one variant covers superseded alarms and the
	 * other does not.
	 */
	public final static SmartgasDomainQueryEnum RECENT_ACK_ALARMS = new SmartgasDomainQueryEnum(
		"RECENT_ACK_ALARMS", "Recent Acknowledged Alarms");
	public final static SmartgasDomainQueryEnum RECENT_ACK_SUPERSEDED_ALARMS = new SmartgasDomainQueryEnum(
		"RECENT_ACK_SUPERSEDEDALARMS", "Recent Acknowledged Superseded Alarms");
	public final static SmartgasDomainQueryEnum RECENT_MAINTENANCES = new SmartgasDomainQueryEnum(
		"RECENT_MAINTENANCES", "Recent Maintenances");
	public final static SmartgasDomainQueryEnum INTERESTING_ALARMS = new SmartgasDomainQueryEnum(
		"INTERESTING_ALARMS", "Interesting (Active or Caged) Current Alarms");
	public final static SmartgasDomainQueryEnum ALL_ALARM_INPUT_VALUES = new SmartgasDomainQueryEnum(
		"ALL_ALARM_INPUT_VALUES", "All Alarm Input Values");
	public final static SmartgasDomainQueryEnum ALL_SUPERSEDED_ALARM_INPUT_VALUES = new SmartgasDomainQueryEnum(
		"ALL_SUPERSEDED_ALARM_INPUT_VALUES", "All Superseded Alarm Input Values");
	public final static SmartgasDomainQueryEnum CURRENT_ALARM = new SmartgasDomainQueryEnum(
		"CURRENT_ALARM", "Current Alarm");
	public final static SmartgasDomainQueryEnum CURRENT_ACKED_ALARM = new SmartgasDomainQueryEnum(
		"CURRENT_ACKED_ALARM", "Current Acknowledged Alarm");
	public final static SmartgasDomainQueryEnum CURRENT_ACKED_SUPERSEDED_ALARM = new SmartgasDomainQueryEnum(
		"CURRENT_ACKED_SUPERSEDED_ALARM", "Current Acknowledged Superseded Alarm");
	/**
	 * Per its description a past alarm is one that has come good.
	 */
	public final static SmartgasDomainQueryEnum PAST_ALARM = new SmartgasDomainQueryEnum(
		"PAST_ALARM", "Past (or 'Come Good') Alarm");
	public final static SmartgasDomainQueryEnum CURRENT_USER_BY_NAME = new SmartgasDomainQueryEnum(
		"CURRENT_USER_BY_NAME", "One (Current) User by his/her username");
	/**
	 * Per its description this covers map points that are no longer current, matched by their
	 * sample point's physical name.
	 */
	public final static SmartgasDomainQueryEnum HISTORICAL_MAPPOINTS_BY_NAME = new SmartgasDomainQueryEnum(
		"HISTORICAL_MAPPOINTS_BY_NAME", "All the MapPoints that are no longer current by their samplePoint's physicalName");

	/**
	 * Both error-log queries select entries after a given point in time; the first also matches on
	 * the message, and the second serves the history report.
	 */
	public final static SmartgasDomainQueryEnum ERROR_LOG_RECENT_BY_NAME = new SmartgasDomainQueryEnum(
		"ERROR_LOG_RECENT_BY_NAME", "ErrorLog entries by being after and message");
	public final static SmartgasDomainQueryEnum ERROR_LOG_HISTORY = new SmartgasDomainQueryEnum(
		"ERROR_LOG_HISTORY", "ErrorLog entries by being after, used for history report");
}
