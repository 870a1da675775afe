package com.obrenex.alarmer.common.domain.objects;

import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ScorecardI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

import java.util.Date;
import java.util.List;

/**
 * A measured gas at a map point, with its thresholds, scorecard, maintenances and alarms.
 */
public interface MetricI {
    /**
     * @return a PerformanceI value describing degree of goodness or badness of a value at a time.
     */
    PerformanceI ascertainPerformanceFromValue(ValueAtTimeI valueAtTimeArg, Integer numThresholds);

    /** Name of the Metric like <I>CO</I>, <I>NO2</I>, <I>SO2</I> */
    public String getName();
    /** The map point that contains me */
    public MapPointI getMapPointI();

    void setMapPointI(MapPointI mapPointI);

    /**
     * Three fixed threshold slots. The indexed accessors below address the same kind of value by
     * index and numThresholds.
     */
    ThresholdChangeI getThreshold1I();
    ThresholdChangeI getThreshold2I();
    ThresholdChangeI getThreshold3I();

    void setThreshold1I(ThresholdChangeI threshold1IArg);

    void setThreshold2I(ThresholdChangeI threshold2IArg);

    void setThreshold3I(ThresholdChangeI threshold3IArg);

    /**
     * A Boolean, so null is a third state besides true and false. Unboxing it in a condition
     * throws.
     */
    public Boolean getThresholdOkayed();

    void setThresholdOkayed(Boolean thresholdOkayed);

    /** check by database primary key against another MetricI */
    public boolean equalsByPK(MetricI o2);

    void setScorecard(ScorecardI scorecardI);

    public ScorecardI getScorecard();

    /** Get threshold currently in effect, at that place in the scorecard */
    ThresholdChangeI getCurrentThresholdChangeIAt(int index, int numThresholds);

    /** Set threshold into the metric list of threshold changes */
    void setCurrentThresholdChangeIAt(int index, int numThresholds, ThresholdChangeI latestThresholdI);

    void addToThresholdChangeIs(ThresholdChangeI thresholdI);

    /**
     * Callers pass the time to test against explicitly rather than relying on the clock.
     */
    boolean isMaintained(Date now);

    List<ThresholdChangeI> getThresholdChangeIs();

    /** @param all true for all maintenances, false
     *      for those covering forDate. */
    List<MaintenanceI> getMaintenanceIs(boolean all, Date forDate);
    /**
     * The overload with no arguments. The other overload returns all maintenances or filters by
     * date.
     */
    List<MaintenanceI> getMaintenanceIs();

    void addToMaintenanceIs(MaintenanceI maintenanceIArg);

    void addToAlarmIs(AlarmI alarmIArg);
    
    AlarmI getInterestingAlarmI();
    
    List<AlarmI> getAlarmIs();

    void setName(String nameArg);
}
