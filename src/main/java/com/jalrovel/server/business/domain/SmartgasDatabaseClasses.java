/*
 * Abstract catalogue of the domain object classes a subclass supplies. getClasses returns them
 * together as one array, and each of the other getters returns a single class, such as the
 * reading, alarm, map point or user class, so server code can work with those classes without
 * naming concrete types.
 */
package com.jalrovel.server.business.domain;

/**
 * Describes the domain object classes provided and used by the SmartgasServer.
 */

public abstract class SmartgasDatabaseClasses {
	public abstract Class[] getClasses();

	public abstract Class getSamplePointClass();

	public abstract Class getReadingClass();

	public abstract Class getTenMinutelyReadingClass();

	public abstract Class getHourlyReadingClass();

	public abstract Class getDailyReadingClass();

	public abstract Class getMetricClass();

	public abstract Class getSupersededAlarmClass();

	public abstract Class getAlarmClass();

	public abstract Class getAlarmInputValueClass();

	public abstract Class getThresholdChangeClass();

	public abstract Class getMaintenanceClass();

	public abstract Class getMapPointClass();

	public abstract Class getMapImageClass();

	public abstract Class getSupersededMapImageClass();

	public abstract Class getGasPointClass();

	public abstract Class getTarpsClass();

	public abstract Class getUserClass();

	public abstract Class getErrorLogClass();

	/**
	 * The only lookup here that takes an argument: it maps a class name to a readings class, while
	 * every other getter returns one fixed class.
	 */
	public abstract Class getReadingsClassFromName(String className);

	public abstract Class getRoleClass();

	public abstract Class getAuthorityClass();
}
