/*
 * Keeps an alarm's reading, threshold number, times, texts and links to a user, a metric, input
 * values and superseded alarms in plain fields and lists, with nothing persisted. The metric and
 * input value links are kept on both sides: each setter or adder updates the other object only
 * when that side does not already hold the link, which ends the back-and-forth once both agree.
 * The user link is stored on this side only. toString and getHelper both go through an AlarmHelper
 * that each constructor binds to this instance.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.AlarmHelper;
import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.HasHelperI;
import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.SupersededAlarmI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
* In-memory Alarm. Each Alarm is associated with a Metric.
*/
public class MockAlarm implements AlarmI, HasHelperI {
    /**
     * Transient, so Java serialization skips it; both constructors create it, and toString and
     * getHelper depend on it being set.
     */
    private transient AlarmHelper     alarmHelper;
    /**
     * Reading time is a BigDecimal, not a Date, unlike the click, ack and come-good times below.
     */
    private BigDecimal          readingTime;
    private BigDecimal          readingValue;
    private Integer             thresholdNumber;
    private Date                clickTime;
    private UserI               user;
    private Date                ackTime; // The user has acked this alarm at this time.
    private String              actionText;
    private Date                comeGoodTime;    // When alarm is generated this is NULL
    private MetricI             metric;

    /**
     * Both lists start empty and are never replaced, and their getters return these same lists, so
     * a caller that changes a returned list changes this alarm.
     */
    private List<SupersededAlarmI> supersededAlarms = new ArrayList<>();
    private List<AlarmInputValueI> alarmInputValues = new ArrayList<>();
    private String              reasonForActionText;

    /**
     * Leaves every scalar field and link null; only the helper and the two empty lists are set up.
     */
    public MockAlarm() {
        super();
        alarmHelper = new AlarmHelper(this);
    }

    /**
     * Stores the user without telling the user about this alarm, and leaves the metric unset, so
     * setMetricI must still be called to link a metric.
     */
    public MockAlarm(BigDecimal readingTime, BigDecimal readingValue, Integer thresholdNumber, UserI user) {
        this.readingTime = readingTime;
        this.readingValue = readingValue;
        this.thresholdNumber = thresholdNumber;
        this.user = user;
        this.alarmHelper = new AlarmHelper(this);
    }

    // *****************************************************************************
    // ATTRIBUTES
    // *****************************************************************************

    @Override
    public Date getAckTime() {
        return ackTime;
    }

    @Override
    public void setAckTime(Date ackTime) {
        this.ackTime = ackTime;
    }

    @Override
    public void setClickTime(Date clickTime) {
        this.clickTime = clickTime;
    }

    @Override
    public Date getComeGoodTime() {
        return comeGoodTime;
    }

    @Override
    public void setComeGoodTime(Date comeGoodTime) {
        this.comeGoodTime = comeGoodTime;
    }

    @Override
    public BigDecimal getReadingTime() {
        return readingTime;
    }

    @Override
    public BigDecimal getReadingValue() {
        return readingValue;
    }

    @Override
    public Date getClickTime() {
        return clickTime;
    }

    @Override
    public String getActionText() {
        return actionText;
    }

    @Override
    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    @Override
    public Integer getThresholdNumber() {
        return thresholdNumber;
    }

    // *****************************************************************************
    // RELATIONSHIPS
    // *****************************************************************************

    @Override
    public UserI getUserI() {
        return user;
    }
    
    /**
     * Only this side is updated; the user object is not told about the alarm, unlike setMetricI.
     */
    @Override
    public void setUserI(UserI user) {
        this.user = user;
    }   

    @Override
    public MetricI getMetricI() {
        return metric;
    }

    /**
     * The metric must be non-null, since its alarm list is read straight away; the containsByPK
     * check keeps this alarm from being added to the metric twice and stops the mutual updates
     * once both sides hold the link.
     */
    @Override
    public void setMetricI(MetricI metric) {
        this.metric = metric;
        if (!MockUtils.containsByPK(metric.getAlarmIs(), this)) {
            metric.addToAlarmIs(this);
        }
    }

    @Override
    public List<SupersededAlarmI> getSupersededAlarmIs() {
        return supersededAlarms;
    }

    /**
     * Appends without checking for duplicates, so adding the same value twice lists it twice; the
     * value is added before setAlarmI runs, so that call's containsByPK check on this list finds
     * it and does not add it again.
     */
    @Override
    public void addToAlarmInputValueIs(AlarmInputValueI alarmInputValue) {
        alarmInputValues.add(alarmInputValue);
        if (alarmInputValue.getAlarmI() != this) {
            alarmInputValue.setAlarmI(this);
        }
    }

    /**
     * Removes the first equal entry, then clears the value's alarm; setAlarmI skips its re-add
     * branch for null, so the value is not put back.
     */
    @Override
    public void removeFromAlarmInputValueIs(AlarmInputValueI alarmInputValue) {
        alarmInputValues.remove(alarmInputValue);
        alarmInputValue.setAlarmI(null);
    }

    @Override
    public void setReadingTime(BigDecimal readingTime) {
        this.readingTime = readingTime;
    }

    @Override
    public void setReadingValue(BigDecimal readingValue) {
        this.readingValue = readingValue;
    }

    @Override
    public void setThresholdNumber(Integer thresholdNumber) {
        this.thresholdNumber = thresholdNumber;
    }

    @Override
    public List<AlarmInputValueI> getAlarmInputValueIs() {
        return alarmInputValues;
    }

    /**
     * Needs a non-null metric with a non-null map point, as both are dereferenced; with
     * comeGoodTime and the map point's end time both null the result is true, and either one set
     * makes it false.
     */
    @Override
    public boolean isInteresting() {
        // If the reading came OK, or the point is defunct, then this alarm is not interesting!
        return (getComeGoodTime() == null) && (getMetricI().getMapPointI().getEndTime() == null);
    }

    /**
     * Text comes from the helper, so it reflects whatever fields AlarmHelper chooses to show.
     */
    @Override
    public String toString() {
        return alarmHelper.helperToString();
    }
    
    // *****************************************************************************
    // Helper-Methods
    // *****************************************************************************

    @Override
    public CanBeEqualI getHelper() {
        // Returns the same AlarmHelper that toString uses, created in the constructor.
        return alarmHelper;
    }

    @Override
    public String getReasonForActionText() {
        return reasonForActionText;
    }

    @Override
    public void setReasonForActionText(String reasonForActionText) {
        this.reasonForActionText = reasonForActionText;
    }

}
