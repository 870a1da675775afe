/*
 * Maps each domain entity kind to its in-memory Mock class, fulfilling the SmartgasDatabaseClasses
 * contract. Each of the twenty private constants names one class. CLASSES collects them in the
 * same order, and each getter returns its own constant. getReadingsClassFromName turns one of four
 * reading names into a class and fails an assertion on any other name.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.business.domain.SmartgasDatabaseClasses;
import com.obrenex.common.utils.Assert;

public class POJOSmartgasDatabaseClasses extends SmartgasDatabaseClasses {
	private static final Class
		SAMPLEPOINT = MockSamplePoint.class,
		GASPOINT = MockGasPoint.class,
		READING = MockReading.class,
		TEN_MINUTELY_READING = MockTenMinutelyReading.class,
		HOURLY_READING = MockHourlyReading.class,
		DAILY_READING = MockDailyReading.class,
		MAPPOINT = MockMapPoint.class,
		MAPIMAGE = MockMapImage.class,
		SUPERCEDED_MAPIMAGE = MockSupersededMapImage.class,
		METRIC = MockMetric.class,
		THRESHOLD_CHANGE = MockThresholdChange.class,
		ALARM = MockAlarm.class,
		ALARM_INPUT_VALUE = MockAlarmInputValue.class,
		SUPERSEDED_ALARM = MockSupersededAlarm.class,
		MAINTENANCE = MockMaintenance.class,
		TARPS = MockTarps.class,
		USER = MockUser.class,
		AUTHORITY = MockAuthority.class,
		ERROR_LOG = MockErrorLog.class,
		ROLE = MockRole.class;

	/**
	 * This is the same array getClasses hands out, so if a caller overwrites an element, every
	 * user of this class sees the change.
	 */
	public static final Class[] CLASSES = {
		SAMPLEPOINT,
		GASPOINT,
		READING,
		TEN_MINUTELY_READING,
		HOURLY_READING,
		DAILY_READING,
		MAPPOINT,
		MAPIMAGE,
		SUPERCEDED_MAPIMAGE,
		METRIC,
		THRESHOLD_CHANGE,
		ALARM,
		ALARM_INPUT_VALUE,
		SUPERSEDED_ALARM,
		MAINTENANCE,
		TARPS,
		USER,
		AUTHORITY,
		ERROR_LOG,
		ROLE
	};

	@Override
	public Class getReadingsClassFromName( String className ) {
		// Names must match exactly, including case. For example, "HourlyReading" gives
		// MockHourlyReading, while "hourlyReading" matches no branch and leaves c null. A null
		// name throws at the first equals call, before the assertion is reached.
		Class c = null;
		if (className.equals("Reading")) {
			c = READING;
		} else if (className.equals("TenMinutelyReading")) {
			c = TEN_MINUTELY_READING;
		} else if (className.equals("HourlyReading")) {
			c = HOURLY_READING;
		} else if (className.equals("DailyReading")) {
			c = DAILY_READING;
		}
		// Any name outside the four cases stops here, and the message includes the name that was
		// passed in.
		Assert.notNull( c, "Could not find a POJO database class from <" + className + ">" );
		return c;
	}

	@Override
	public Class[] getClasses() {
		return CLASSES;
	}

	@Override
	public Class getSamplePointClass() {
		return SAMPLEPOINT;
	}

	@Override
	public Class getReadingClass() {
		return READING;
	}

	@Override
	public Class getTenMinutelyReadingClass() {
		return TEN_MINUTELY_READING;
	}

	@Override
	public Class getHourlyReadingClass() {
		return HOURLY_READING;
	}

	@Override
	public Class getDailyReadingClass() {
		return DAILY_READING;
	}

	@Override
	public Class getMetricClass() {
		return METRIC;
	}

	@Override
	public Class getSupersededAlarmClass() {
		return SUPERSEDED_ALARM;
	}

	@Override
	public Class getAlarmClass() {
		return ALARM;
	}

	@Override
	public Class getAlarmInputValueClass() {
		return ALARM_INPUT_VALUE;
	}

	@Override
	public Class getThresholdChangeClass() {
		return THRESHOLD_CHANGE;
	}

	@Override
	public Class getMaintenanceClass() {
		return MAINTENANCE;
	}

	@Override
	public Class getMapPointClass() {
		return MAPPOINT;
	}

	@Override
	public Class getMapImageClass() {
		return MAPIMAGE;
	}

	@Override
	public Class getSupersededMapImageClass() {
		return SUPERCEDED_MAPIMAGE;
	}

	@Override
	public Class getGasPointClass() {
		return GASPOINT;
	}

	@Override
	public Class getTarpsClass() {
		return TARPS;
	}

	@Override
	public Class getAuthorityClass() {
		return AUTHORITY;
	}

	@Override
	public Class getRoleClass() {
		return ROLE;
	}

	@Override
	public Class getUserClass() {
		return USER;
	}

	@Override
	public Class getErrorLogClass() {
		return ERROR_LOG;
	}

}
