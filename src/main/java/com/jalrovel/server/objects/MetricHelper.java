/*
 * Wraps a metric to compare it by key, read and write its up to three alarm threshold points, find
 * its one open alarm, list maintenances active at a time and describe it. Threshold values come
 * from the metric's own threshold changes when present and otherwise from the scorecard's
 * defaults, and the scorecard judges performance against that list of values. The scorecard field
 * must be set by the caller before performance or default thresholds are needed. Each instance
 * numbers itself from a static count of constructions, shown in its description.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.ChangedThresholdPointI;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ScorecardI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ThresholdChangeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MetricHelper implements CanBeEqualI {
	private final MetricI metric;

	/**
	 * Counts constructions across all instances so each new helper takes the next id, the first
	 * one getting 1.
	 */
	private static int constructedTimes = 0;
	private int id;

	/**
	 * Must be assigned by the caller before ascertainPerformanceFromValue or a default-threshold
	 * lookup; nothing in this class sets it.
	 */
	public transient ScorecardI scorecard;
	private final DomainFactoryI domainFactory = DomainSession.getDomainFactoryInstance();

	private static final boolean DEBUG = false;

	public MetricHelper(MetricI metric) {
		this.metric = metric;
		constructedTimes++;
		this.id = constructedTimes;
	}

	public boolean equalsByPK(final Object other) {
		boolean e = false;
		String msg = null;
		MetricI o = (MetricI) other;
		// Equal when the map points match by key and the metric names match; the map point's own
		// equalsByPK decides the first part.
		if (metric.getMapPointI().equalsByPK(o.getMapPointI()))
			if (metric.getName().equals(o.getName()))
				e = true;
			else
				msg = "names different: " + metric.getName() + ", " + o.getName();
		else msg = "mapPoints different: " + metric.getMapPointI() + ", " + o.getMapPointI();
		return e;
	}

	public ThresholdChangeI getCurrentThresholdChangeAt(int point, int numThresholds) {
		ThresholdChangeI thresholdChange = null;
		// Points run from 1 to 3; point 3 also requires numThresholds to be 3, and any other point
		// logs an error and returns null.
		if (point == 1)
			thresholdChange = metric.getThreshold1I();
		else if (point == 2)
			thresholdChange = metric.getThreshold2I();
		else if (point == 3) {
			Assert.isFalse(numThresholds == 2);
			Assert.isTrue(numThresholds == 3);
			thresholdChange = metric.getThreshold3I();
		} else
			Err.pr("metric " + this + " has no threshold at " + point + ", so its value cannot be got");
		return thresholdChange;
	}

	public void setCurrentThresholdChangeAt(int point, int numThresholds, ThresholdChangeI thresholdChange) {
		if (point == 1)
			metric.setThreshold1I(thresholdChange);
		else if (point == 2)
			metric.setThreshold2I(thresholdChange);
		else if (point == 3) {
			Assert.isFalse(numThresholds == 2);
			Assert.isTrue(numThresholds == 3);
			metric.setThreshold3I(thresholdChange);
		} else
			Err.pr("metric " + this + " has no threshold at " + point + ", so its value cannot be set");
	}

	/**
	 * Builds the threshold value list for numThresholds points and lets the scorecard rank the
	 * reading against it.
	 */
	public PerformanceI ascertainPerformanceFromValue(ValueAtTimeI vT, Integer numThresholds) {
		Assert.notNull(numThresholds, "No numThresholds");
		Assert.notNull(scorecard, "No scorecard");
		return scorecard.ascertainPerformance(vT, valuesOnly(numThresholds));
	}

	public AlarmI getInterestingAlarm() {
		AlarmI interestingAlarm = null;
		List<AlarmI> alarmIs = metric.getAlarmIs();
		for (int i = 0; i < alarmIs.size(); i++) {
			AlarmI alarmI = alarmIs.get(i);
			// An alarm with no come-good time is still open; finding a second one prints the list
			// and raises an error through Err.error.
			if (alarmI.getComeGoodTime() == null) {
				if (interestingAlarm != null) {
					Print.prList(alarmIs, "alarms in metric: <" + metric + ">");
					Err.error("Should never have more than one interesting alarm for a metric");
				}
				interestingAlarm = alarmI;
			}
		}
		if (interestingAlarm == null) {
			if (alarmIs.size() > 0)
				pr("No interesting alarms out of " + alarmIs.size());
			else if (alarmIs.size() == 0)
				pr("There are no alarms for metric " + metric.getName() + ", " + metric.getMapPointI()
						.getDisplayName());
			else
				pr("All alarms have come good for metric " + metric.getName() + ", " + metric.getMapPointI()
						.getDisplayName());
		} else
			pr("Found interesting alarm for metric " + metric.getName() + ", " + metric.getMapPointI().getDisplayName
					());
		return interestingAlarm;
	}

	/**
	 * Example: numThresholdsUsed 2 asks getAlarmThreshold for points 1 and 2 and returns their
	 * values in that order; 0 or less yields an empty list.
	 */
	public List<BigDecimal> valuesOnly(int numThresholdsUsed) {
		List<BigDecimal> values = new ArrayList<>();
		for (int point = 0; point < numThresholdsUsed; point++) {
			ChangedThresholdPointI thresholdPoint = getAlarmThreshold(point + 1, numThresholdsUsed);
			values.add(thresholdPoint.getValue());
		}
		return values;
	}

	public ChangedThresholdPointI getAlarmThreshold(Integer point, int numThresholds) {
		ChangedThresholdPointI thresholdPoint;
		ThresholdChangeI currentThresholdChangeAt = getCurrentThresholdChangeAt(point, numThresholds);
		// A set threshold change wins and must carry a new value, change time and user; otherwise
		// the scorecard's default for the point is used, and that default must exist.
		if (currentThresholdChangeAt != null) {
			Assert.notNull(currentThresholdChangeAt, "No thresholdChange!");
			Assert.notNull(currentThresholdChangeAt.getNewThreshold(), "No newThreshold");
			Assert.notNull(currentThresholdChangeAt.getChangeTime(), "No changeTime");
			Assert.notNull(currentThresholdChangeAt.getUserI(), "No user!!, dbThresholdChange: " +
					currentThresholdChangeAt + ", point: " + point);
			thresholdPoint = domainFactory.newChangedThresholdPoint(currentThresholdChangeAt.getNewThreshold(),
					SeaLogger.format(currentThresholdChangeAt.getChangeTime()), currentThresholdChangeAt.getUserI()
							.getUserName());
			pr("At " + point + "there's a change to " + thresholdPoint.getValue());
		} else {
			BigDecimal defaultThreshold = scorecard.getDefaultThreshold(point);
			Assert.notNull(defaultThreshold, "No default threshold for <" + scorecard + "> at: " + point + " in: " +
					metric);
			thresholdPoint = domainFactory.newChangedThresholdPoint(defaultThreshold);
			pr("At " + point + "there's NO change so using default " + thresholdPoint.getValue());
		}
		return thresholdPoint;
	}

	/**
	 * Lists the three threshold changes on separate tab-indented lines, printing null for any that
	 * is unset.
	 */
	public String getDetailedDescription() {
		StringBuffer b = new StringBuffer();

		b.append("\tname: " + metric.getName() + "\n" + "\t, AP1: " + metric.getThreshold1I() + "\n" + "\t, AP2: " +
				metric.getThreshold2I() + "\n" + "\t, AP3: " + metric.getThreshold3I() + "\n");
		return b.toString();
	}

	public String helperToString() {
		MapPointI mapPointI = null;
		String s;
		// With a scorecard the description uses the map point's display name and this helper's id;
		// without one it uses the map point's own string form.
		if (metric.getScorecard() != null) {
			mapPointI = metric.getMapPointI();
			if (mapPointI == null)
				s = "NO MAPPOINT, " + metric.getName() + ", ID: " + id;
			else s = mapPointI.getDisplayName() + ", " + metric.getName() + ", ID: " + id;
		} else
			s = metric.getMapPointI() + ", " + metric.getName();
		return s;
	}

	/**
	 * Maintained means at least one maintenance window covers the date.
	 */
	public boolean isMaintained(Date date) {
		return getMaintenances(false, date).size() > 0;
	}

	public List<MaintenanceI> getMaintenances(boolean all, Date date) {
		List<MaintenanceI> maintenances;
		// With all true the metric's list is returned as it comes and date is ignored.
		if (all) maintenances = metric.getMaintenanceIs();
		else {
			maintenances = new ArrayList<>();
			List<MaintenanceI> maintenances1 = metric.getMaintenanceIs();
			for (int i = 0; i < maintenances1.size(); i++) {
				MaintenanceI maintenance = maintenances1.get(i);
				Date startTime = maintenance.getStartTime();
				// Each window is half-open, including its start and excluding start plus minutes,
				// so a 30-minute window from 10:00 covers 10:00 up to but not 10:30.
				Date endTime = TimeUtils.addMinutes(startTime, maintenance.getMinutes());
				if (date.getTime() >= startTime.getTime() && date.getTime() < endTime.getTime())
					maintenances.add(maintenance);
			}
		}
		return maintenances;
	}

	/**
	 * This reads the stored change directly, with no default fallback as in getAlarmThreshold; an
	 * unsupported point raises through Err.error.
	 */
	public BigDecimal getThresholdValue(int point, int numThresholds) {
		BigDecimal value = null;
		if (point == 1)
			value = metric.getThreshold1I().getNewThreshold();
		else if (point == 2)
			value = metric.getThreshold2I().getNewThreshold();
		else if (point == 3) {
			Assert.isFalse(numThresholds == 2);
			Assert.isTrue(numThresholds == 3);
			value = metric.getThreshold3I().getNewThreshold();
		} else
			Err.error("No threshold value kept at " + point);
		return value;
	}

	public void setThresholdValue(int point, BigDecimal value, int numThresholds) {
		// A missing threshold change at the point is reported and left unset rather than created.
		if (point == 1) {
			if (metric.getThreshold1I() != null)
				metric.getThreshold1I().setNewThreshold(value);
			else Err.pr("No threshold 1 in metric " + this + ", so cannot update its value to " + value);
		} else if (point == 2) {
			if (metric.getThreshold2I() != null)
				metric.getThreshold2I().setNewThreshold(value);
			else Err.pr("No threshold 2 in metric " + this + ", so cannot update its value to " + value);
		} else if (point == 3) {
			if (metric.getThreshold3I() != null) {
				Assert.isFalse(numThresholds == 2);
				Assert.isTrue(numThresholds == 3);
				metric.getThreshold3I().setNewThreshold(value);
			} else Err.pr("No threshold 3 in metric " + this + ", so cannot update its value to " + value);
		} else
			Err.pr("metric " + this + " has no threshold at " + point + ", so its value cannot be set to " + value);
	}

	// debug output is switched off
	private static void pr(String s) {
	}
}
