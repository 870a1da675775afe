/*
 * Supplies the concrete Cayenne entity classes behind each domain type, so shared business code
 * can query the store without naming them. Each getter returns one of the private constants,
 * getClasses returns the full list, and getReadingsClassFromName resolves the four reading
 * granularities from their simple names. The object holds no per-instance state; everything comes
 * from static final fields.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.business.domain.SmartgasDatabaseClasses;
import com.obrenex.common.utils.Assert;

public class CayenneSmartgasDatabaseClasses 
	extends SmartgasDatabaseClasses {
	/**
	 * Reading tables come in four granularities, raw, ten-minutely, hourly and daily, each mapped
	 * to its own entity class below.
	 */
	private static final Class SERVER_SAMPLEPOINT = SamplePoint.class;
	private static final Class SERVER_GASPOINT = GasPoint.class;
	private static final Class SERVER_READING = Reading.class;
	private static final Class SERVER_TEN_MINUTELY_READING = TenMinutelyReading.class;
	private static final Class SERVER_HOURLY_READING = HourlyReading.class;
	private static final Class SERVER_DAILY_READING = DailyReading.class;
	private static final Class SERVER_MAPPOINT = MapPoint.class;
	private static final Class SERVER_MAPIMAGE = MapImage.class;
	private static final Class SERVER_SUPERCEDED_MAPIMAGE = SupersededMapImage.class;
	private static final Class SERVER_METRIC = Metric.class;
	private static final Class SERVER_THRESHOLD_CHANGE = ThresholdChange.class;
	private static final Class SERVER_ALARM = Alarm.class;
	private static final Class SERVER_ALARM_INPUT_VALUE = AlarmInputValue.class;
	private static final Class SERVER_SUPERSEDED_ALARM = SupersededAlarm.class;
	private static final Class SERVER_MAINTENANCE = Maintenance.class;
	private static final Class SERVER_TARPS = Tarps.class;
	private static final Class SERVER_USER = User.class;
	private static final Class SERVER_ROLE = Role.class;
	private static final Class SERVER_AUTHORITY = Authority.class;
	private static final Class SERVER_ERROR_LOG = ErrorLog.class;
	
	/**
	 * Twenty entity classes, each listed once, in this fixed order; getClasses hands out this same
	 * array.
	 */
	public static final Class[] SERVER_CLASSES = {
		SERVER_SAMPLEPOINT,
		SERVER_GASPOINT,
		SERVER_READING,
		SERVER_TEN_MINUTELY_READING,
		SERVER_HOURLY_READING,
		SERVER_DAILY_READING,
		SERVER_MAPPOINT,
		SERVER_MAPIMAGE,
		SERVER_SUPERCEDED_MAPIMAGE,
		SERVER_METRIC,
		SERVER_THRESHOLD_CHANGE,
		SERVER_ALARM,
		SERVER_ALARM_INPUT_VALUE,
		SERVER_SUPERSEDED_ALARM,
		SERVER_MAINTENANCE,
		SERVER_TARPS,
		SERVER_USER,
		SERVER_ROLE,
		SERVER_AUTHORITY,
		SERVER_ERROR_LOG
	};

	
	/**
	 * No setup is needed because every lookup reads static constants.
	 */
	public CayenneSmartgasDatabaseClasses() {
	}

	
	@Override
	public Class getReadingsClassFromName(String className) {
		// Names must match exactly and case-sensitively: "HourlyReading" yields
		// HourlyReading.class, while "hourlyReading" or any other name leaves out null and the
		// assertion below fails.
		Class out = null;
		if(className.equals("Reading")) {
			out = SERVER_READING;
		}else if(className.equals("TenMinutelyReading")) {
			out = SERVER_TEN_MINUTELY_READING;
		}else if(className.equals("HourlyReading")) {
			out = SERVER_HOURLY_READING;
		}else if(className.equals("DailyReading")) {
			out = SERVER_DAILY_READING;
		}
		Assert.notNull(out, "Could not find a Cayenne database class from <" + className + ">");		
		return out;
	}


	@Override
	public Class[] getClasses() {
		// The shared static array itself is returned, so a caller that writes into it changes the
		// result for every later caller.
		return SERVER_CLASSES;
	}


	@Override
	public Class getSamplePointClass() {
		return SERVER_SAMPLEPOINT;
	}


	@Override
	public Class getReadingClass() {
		return SERVER_READING;
	}


	@Override
	public Class getTenMinutelyReadingClass() {
		return SERVER_TEN_MINUTELY_READING;
	}


	@Override
	public Class getHourlyReadingClass() {
		return SERVER_HOURLY_READING;
	}


	@Override
	public Class getDailyReadingClass() {
		return SERVER_DAILY_READING;
	}

	
	@Override
	public Class getMetricClass() {
		return SERVER_METRIC;
	}


	@Override
	public Class getSupersededAlarmClass() {
		return SERVER_SUPERSEDED_ALARM;
	}


	@Override
	public Class getAlarmClass() {
		return SERVER_ALARM;
	}


	@Override
	public Class getAlarmInputValueClass() {
		return SERVER_ALARM_INPUT_VALUE;
	}


	@Override
	public Class getThresholdChangeClass() {
		return SERVER_THRESHOLD_CHANGE;
	}


	@Override
	public Class getMaintenanceClass() {
		return SERVER_MAINTENANCE;
	}


	@Override
	public Class getMapPointClass() {
		return SERVER_MAPPOINT;
	}


	@Override
	public Class getMapImageClass() {
		return SERVER_MAPIMAGE;
	}


	@Override
	public Class getSupersededMapImageClass() {
		return SERVER_SUPERCEDED_MAPIMAGE;
	}


	@Override
	public Class getGasPointClass() {
		return SERVER_GASPOINT;
	}


	@Override
	public Class getTarpsClass() {
		return SERVER_TARPS;
	}


	@Override
	public Class getUserClass() {
		return SERVER_USER;
	}


	@Override
	public Class getRoleClass() {
		return SERVER_ROLE;
	}


	@Override
	public Class getAuthorityClass() {
		return SERVER_AUTHORITY;
	}


	@Override
	public Class getErrorLogClass() {
		return SERVER_ERROR_LOG;
	}
	
}
