/*
 * Represents one measured metric in memory: where it is measured, its threshold changes, the three
 * current thresholds, maintenance periods and alarms. Its name, performance rating, threshold
 * lookup by position, maintenance queries, key comparison and interesting alarm are worked out by
 * a MetricHelper created in each constructor. The scorecard itself lives in that helper rather
 * than here. It can be assigned once, through the one-argument constructor or a later setScorecard
 * call, and the name is derived from it. Child lists are kept two-way: each add sets the child's
 * metric link when it points elsewhere.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.HasHelperI;
import com.jalrovel.server.objects.MetricHelper;
import com.obrenex.alarmer.common.domain.Scorecard;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MockMetric implements MetricI, HasHelperI {

    /* --------------------------------------------------------------
     * Members
     * -------------------------------------------------------------- */

    private transient MetricHelper metricHelper;

    private MapPointI mapPoint;

    private List<ThresholdChangeI> thresholdChanges = new ArrayList<ThresholdChangeI>();

    /**
     * Three separate slots filled only through setThreshold1I to setThreshold3I; they are not
     * taken from the thresholdChanges list.
     */
    private ThresholdChangeI firstThresholdChange;
    private ThresholdChangeI secondThresholdChange;
    private ThresholdChangeI thirdThresholdChange;

    private List<MaintenanceI> maintenances = new ArrayList<MaintenanceI>();

    private List<AlarmI> alarms = new ArrayList<AlarmI>();

    /**
     * Starts as false rather than null, so getThresholdOkayed answers false until set; the setter
     * still accepts null.
     */
    private Boolean thresholdOkayed = false;

    /* --------------------------------------------------------------
     * Construct
     * -------------------------------------------------------------- */

    public MockMetric(Scorecard scorecard) {
        // Checked before the helper exists, so a null scorecard fails before anything is built.
        Assert.notNull(scorecard, "No scorecard");

        metricHelper = new MetricHelper(this);
        // Goes through setScorecard so the once-only check applies; the helper is created first
        // because the scorecard is stored on it.
        setScorecard(scorecard);
    }

    /**
     * Leaves the scorecard null, so getName returns null until setScorecard is called.
     */
    public MockMetric() {
        metricHelper = new MetricHelper(this);
    }

    @Override
    public CanBeEqualI getHelper() {
        return metricHelper;
    }

    /**
     * Provides performance from value, as worked out by the helper.
     *
     * @param valueAtTimeI A ValueAtTime to compare to thresholds.
     * @param numThresholds Number of thresholds passed on to the helper.
     * @return PerformanceLevel
     */
    @Override
    public PerformanceI ascertainPerformanceFromValue(ValueAtTimeI valueAtTimeI, Integer numThresholds) {
        return metricHelper.ascertainPerformanceFromValue(valueAtTimeI, numThresholds);
    }

    @Override
    public String getName() {
        if ( metricHelper.scorecard == null)
            return null;
        // The name is the scorecard's spaced name, so two metrics sharing a scorecard report the
        // same name.
        return metricHelper.scorecard.getSpacedName();
    }

    @Override
    public void setName(String name) {
        // Stores nothing. It only asserts that the given name equals the one derived from the
        // scorecard, so a scorecard must be set first, or getName returns null and equals cannot
        // be called on it.
        Assert.isTrue(getName().equals(name));
    }


    @Override
    public List<MaintenanceI> getMaintenanceIs() {
        return maintenances;
    }


    @Override
    public List<ThresholdChangeI> getThresholdChangeIs() {
        return thresholdChanges;
    }

    @Override
    public List<MaintenanceI> getMaintenanceIs( boolean all, Date timeDesired) {
        // The no-argument form returns the held list. This form is answered by the helper from the
        // all flag and the time given.
        return metricHelper.getMaintenances( all, timeDesired);
    }

    @Override
    public MapPointI getMapPointI() {
        return this.mapPoint;
    }

    @Override
    public void setMapPointI(MapPointI mapPointI) {
        this.mapPoint = mapPointI;
        // The null check lets a metric be detached without touching any map point. The key-based
        // membership test ends the round trip with MockMapPoint.addToMetricIs, which calls back
        // here only when the link differs.
        if ( mapPointI != null && MockUtils.containsByPK(mapPointI.getMetricIs(), this) == false) {
            mapPointI.addToMetricIs(this);
        }
    }

    /**
     * Returns, via the helper, the ThresholdChange in effect at this
     * point, out of numThresholds
     */
    @Override
    public ThresholdChangeI getCurrentThresholdChangeIAt(int point, int numThresholds) {
        return metricHelper.getCurrentThresholdChangeAt(point, numThresholds);
    }

    /**
     * Records, via the helper, the ThresholdChange in effect at this
     * point, out of numThresholds
     */
    @Override
    public void setCurrentThresholdChangeIAt( int point, int numThresholds, ThresholdChangeI thresholdChangeI) {
        metricHelper.setCurrentThresholdChangeAt( point, numThresholds, thresholdChangeI);
    }

    @Override
    public void addToThresholdChangeIs(ThresholdChangeI thresholdChangeI) {
        // Added without a duplicate check; the back-link is set only when the change points at
        // another metric.
        thresholdChanges.add(thresholdChangeI);
        if ( thresholdChangeI.getMetricI() != this) {
            thresholdChangeI.setMetricI(this);
        }
    }

    @Override
    public void addToMaintenanceIs(MaintenanceI maintenanceI) {
        maintenances.add(maintenanceI);
        if ( maintenanceI.getMetricI() != this) {
            maintenanceI.setMetricI(this);
        }
    }

    public void addToAlarmIs(AlarmI alarmI) {
        alarms.add(alarmI);
        // Logged on every add without an AppNote; the message calls toString on the alarm and on
        // this metric, which goes through the helper.
        Err.pr("-- alarm " + alarmI + " being added to " + this);
        if ( alarmI.getMetricI() != this) {
            alarmI.setMetricI(this);
        }
    }

    @Override
    public ThresholdChangeI getThreshold1I() {
        return firstThresholdChange;
    }

    @Override
    public ThresholdChangeI getThreshold2I() {
        return secondThresholdChange;
    }

    @Override
    public ThresholdChangeI getThreshold3I() {
        return thirdThresholdChange;
    }

    @Override
    public void setThreshold1I(ThresholdChangeI thresholdChangeI) {
        this.firstThresholdChange = thresholdChangeI;
    }

    @Override
    public void setThreshold2I(ThresholdChangeI thresholdChangeI) {
        this.secondThresholdChange = thresholdChangeI;
    }

    @Override
    public void setThreshold3I(ThresholdChangeI thresholdChangeI) {
        this.thirdThresholdChange = thresholdChangeI;
    }

    @Override
    public Boolean getThresholdOkayed() {
        return thresholdOkayed;
    }

    @Override
    public void setThresholdOkayed(Boolean b) {
        this.thresholdOkayed = b;
    }

    @Override
    public boolean equalsByPK(MetricI rhs) {
        return this.metricHelper.equalsByPK(rhs);
    }

    @Override
    public void setScorecard(ScorecardI scorecard) {
        // Assert.isNull makes the scorecard write-once. A second call fails the assertion, and so
        // does any call after the one-argument constructor has set it.
        Assert.isNull(metricHelper.scorecard, "Have already assigned a default scorecard to this metric");
        metricHelper.scorecard = scorecard;
    }

    @Override
    public ScorecardI getScorecard() {
        return metricHelper.scorecard;
    }

    @Override
    public boolean isMaintained(Date time) {
        // Whether maintenance covers the given time is decided by the helper, not read from the
        // maintenances list here.
        return metricHelper.isMaintained( time);
    }


    /**
     * Returns the alarm the helper picks as the interesting one.
     */
    public AlarmI getInterestingAlarmI() {
        return metricHelper.getInterestingAlarm();
    }

    @Override
    public List<AlarmI> getAlarmIs() {
        return alarms;
    }

    public String toString() {
        return metricHelper.helperToString();
    }
}
