/*
 * Read-only alarm record linked to a current alarm, a user and its input values, with casting
 * adapters for the AlarmI, UserI and AlarmInputValueI interfaces. The metric comes from the
 * current alarm, not from a field of its own. Each instance takes an ID from a class-wide
 * construction counter, and toString shows it.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.cayenne.auto._SupersededAlarm;
import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ROAlarmI;
import com.obrenex.alarmer.common.domain.objects.SupersededAlarmI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  An alarm which was superseded by another alarm on the same metric.
 * 
 */

public class SupersededAlarm extends _SupersededAlarm implements ROAlarmI, SupersededAlarmI {

    /**
     * Shared by all instances and raised in each constructor call, so the first instance gets ID
     * 1, the second 2, and so on.
     */
    private static int constructedTimes = 0;

    private int id = 0;
    
    public SupersededAlarm() {
        constructedTimes++;
        id = constructedTimes;

    }

    
    
    public BigDecimal getReadingValue() {
        // Rescales to 12 places with half-up rounding, e.g. 0.1 becomes 0.100000000000; expects a
        // non-null stored value.
        return super.getReadingValue().setScale(12, BigDecimal.ROUND_HALF_UP);

    }

    /** not supported
     */
    public Date getComeGoodTime() {
        return null;
    }
    
    public MetricI getMetricI() {
        // Needs a current alarm; the metric is that alarm's metric.
        return getCurrentAlarm().getMetric();
    }
    
    public String toString() {
        // Requires the current alarm's metric and map point; before a current alarm is set only the ID
        // is shown.
        if (getCurrentAlarm() == null) return "ID: " + id;
        return getMetricI().getMapPointI().getDisplayName() + ", " + 
        getMetricI().getName() + ", " + 
        
        getReadingTime() + ", THRESH: " + getThresholdNumber()
        +  ", " + getActionText() +" ID: " + id;
    }

    public UserI getUserI() {
        return getUser();
    }

    public AlarmI getAlarmI() {
        return getCurrentAlarm();
    }

    public void setAlarmI(AlarmI alarm) {
        setCurrentAlarm((Alarm)alarm);
    }

    public void setUserI(UserI user) {
        setUser((User)user);
    }

    public void addToAlarmInputValueIs(AlarmInputValueI inputValue) {
        addToInputValues((AlarmInputValue)inputValue);
    }

    public void removeFromAlarmInputValueIs(AlarmInputValueI inputValue) {
        removeFromInputValues((AlarmInputValue)inputValue);
    }

    public List<AlarmInputValueI> getAlarmInputValueIs() {
        List<AlarmInputValueI> ret = new ArrayList();
        List<AlarmInputValue> list = getInputValues();
        // Expects getInputValues to return a non-null list; the result is a new list of the same
        // objects.
        for (int i = 0; i < list.size(); i++) {
            ret.add((AlarmInputValueI) list.get(i));
        }
        return ret;
    }
    
    
    

}
