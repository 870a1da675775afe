/*
 * Metric that keeps thresholds, maintenances, alarms and a scorecard together, handing most logic
 * to a MetricHelper built from itself: threshold values, performance from a value, maintenance
 * checks and the interesting alarm. The I-suffixed methods cast interface arguments, so only this
 * package's concrete classes can be passed. Alarms added through addToAlarmIs or addToAlarms both
 * pass through the override that logs the addition and the resulting list.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.MetricHelper;
import com.jalrovel.server.objects.cayenne.auto._Metric;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Metric extends _Metric implements MetricI {

    /**
     * Transient and rebuilt by installHelper; it also holds the scorecard, which getScorecard and
     * setScorecard read and write on the helper.
     */
    private transient MetricHelper metricHelper;

    public Metric() {
        installHelper();
    }

    public void installHelper() {
        metricHelper = new MetricHelper(this);
    }

    public String getDetailedDescription() {
        return metricHelper.getDetailedDescription();
    }

    public MapPointI getMapPointI() {
        return getMapPoint();
    }

    public void setMapPointI(MapPointI mapPoint) {
        setMapPoint((MapPoint) mapPoint);
    }

    public ThresholdChangeI getThreshold1I() {
        return getThreshold1();
    }

    public ThresholdChangeI getThreshold2I() {
        return getThreshold2();
    }

    public ThresholdChangeI getThreshold3I() {
        return getThreshold3();
    }

    public void setThreshold1I(ThresholdChangeI thresholdChange) {
        setThreshold1((ThresholdChange) thresholdChange);
    }

    public void setThreshold2I(ThresholdChangeI thresholdChange) {
        setThreshold2((ThresholdChange) thresholdChange);
    }

    public void setThreshold3I(ThresholdChangeI thresholdChange) {
        setThreshold3((ThresholdChange) thresholdChange);
    }

    public List<MaintenanceI> getMaintenanceIs() {
        // Copies into a new list; a null maintenances relation gives an empty one.
        List<MaintenanceI> ret = new ArrayList();
        List<Maintenance> list = getMaintenances();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ret.add(list.get(i));
            }
        }
        return ret;
    }

    public List<ThresholdChangeI> getThresholdChangeIs() {
        List<ThresholdChangeI> ret = new ArrayList();
        List<ThresholdChange> list = getThresholdChanges();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ret.add(list.get(i));
            }
        }
        return ret;
    }

    /**
     * Leaves the selection for the all flag and the date to the helper, whereas the no-argument
     * form copies the whole relation.
     */
    public List<MaintenanceI> getMaintenanceIs(boolean all, Date date) {
        return metricHelper.getMaintenances(all, date);

    }

    public String toString() {

        return metricHelper.helperToString();
    }

    public boolean isMaintained(Date outputTime) {
        return metricHelper.isMaintained(outputTime);
    }

    public String toKey() {
        // Joins the sample point name and the metric name with a bar, e.g. sample point P7 and
        // metric CH4 give P7|CH4; needs map point and sample point set.
        return getMapPoint().getSamplePoint().getName() + "|" + getName();
    }

    public boolean equalsByPK(MetricI other) {
        return metricHelper.equalsByPK(other);
    }

    public BigDecimal getThresholdValue(int threshNumber, int numThresholds) {
        return metricHelper.getThresholdValue(threshNumber, numThresholds);
    }

    public void setThresholdValue(int threshNumber, BigDecimal thresholdValue, int numThresholds) {
        metricHelper.setThresholdValue(threshNumber, thresholdValue, numThresholds);
    }

    public PerformanceI ascertainPerformanceFromValue(ValueAtTimeI valueAtTime, Integer numThresholds) {
        return metricHelper.ascertainPerformanceFromValue(valueAtTime, numThresholds);
    }

    public AlarmI getInterestingAlarmI() {
        return (metricHelper.getInterestingAlarm());
    }

    public void setScorecard(ScorecardI scorecard) {
        // A scorecard may be set only once: Assert.isNull checks that none is held yet, and the
        // message names this metric.
        Assert.isNull(metricHelper.scorecard,
                "Have already assigned a default scorecard to metric " + this);
        metricHelper.scorecard = scorecard;

    }

    public ScorecardI getScorecard() {
        return metricHelper.scorecard;
    }

    public ThresholdChangeI getCurrentThresholdChangeIAt(int thresholdNumber, int numThresholds) {
        return metricHelper.getCurrentThresholdChangeAt(thresholdNumber, numThresholds);
    }

    public void setCurrentThresholdChangeIAt(int thresholdNumber, int numThresholds,
            ThresholdChangeI thresholdChange) {
        metricHelper.setCurrentThresholdChangeAt(thresholdNumber, numThresholds, thresholdChange);
    }

    public void addToThresholdChangeIs(ThresholdChangeI thresholdChange) {
        addToThresholdChanges((ThresholdChange)thresholdChange);
    }

    public void addToMaintenanceIs(MaintenanceI maintenance) {
        addToMaintenances((Maintenance)maintenance);
    }

    public void addToAlarmIs(AlarmI alarm) {
        // Casts, then goes through the addToAlarms override below, so interface additions are
        // logged too.
        addToAlarms((Alarm)alarm);
    }

    public void addToAlarms(Alarm alarm) {
        // Adds through the superclass first, so the calls that follow see the new alarm.
        super.addToAlarms(alarm);
        getInterestingAlarmI();
        // Logs the alarm and this metric, then prints the full alarm list from getAlarmIs.
        Err.pr("Have added alarm: <" + alarm + "> to metric: <" + this + ">");
        Print.prList(getAlarmIs(), "So now it has these alarms");
    }

    public List<AlarmI> getAlarmIs() {
        List<AlarmI> ret = new ArrayList();
        List<Alarm> all = getAlarms();
        // Expects getAlarms to return a non-null list.
        for (int i = 0; i < all.size(); i++) {

            ret.add(all.get(i));
        }
        return ret;
    }
    
    
    /**
     * pr forwards to Err.pr only when this is true; while false, pr prints nothing.
     */
    private final static boolean DEBUG = false;
    private static void pr(String s) {
        if (!DEBUG) return;
        Err.pr(s);
    }
    

}
