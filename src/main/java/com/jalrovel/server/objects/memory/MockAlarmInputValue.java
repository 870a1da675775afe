/*
 * Holds one input value of an alarm, namely its gas name, reading time and reading value, and
 * keeps its links to an alarm or a superseded alarm in step with those objects' lists. Each link
 * setter stores the reference, lets the AlarmInputValueHelper check the attachment, then adds this
 * value to the other side's list if containsByPK does not find it there.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.AlarmInputValueHelper;
import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.HasHelperI;
import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.SupersededAlarmI;

import java.math.BigDecimal;

/**
 * Package-private, so only code in the memory package can create it directly; others see it
 * through AlarmInputValueI.
 */
class MockAlarmInputValue implements AlarmInputValueI, HasHelperI {
    private String              gasName;
    private BigDecimal          readingTime;
    private BigDecimal          readingValue;
    private AlarmI              alarm;
    private SupersededAlarmI    supersededAlarm;

    /**
     * Final and built in the constructor, so getHelper and toString always have a helper bound to
     * this instance.
     */
    private final AlarmInputValueHelper alarmInputValueHelper;
    
    public MockAlarmInputValue() {
        alarmInputValueHelper = new AlarmInputValueHelper(this);
    }

    @Override
    public CanBeEqualI getHelper() {
        return alarmInputValueHelper;
    }

    // *****************************************************************************
    // ATTRIBUTES
    // *****************************************************************************
    @Override
    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    @Override
    public String getGasName() {
        return gasName;
    }

    @Override
    public void setReadingTime(BigDecimal readingTime) {
        this.readingTime = readingTime;
    }

    @Override
    public BigDecimal getReadingTime() {
        return readingTime;
    }

    @Override
    public void setReadingValue(BigDecimal readingValue) {
        this.readingValue = readingValue;
    }

    @Override
    public BigDecimal getReadingValue() {
        return readingValue;
    }

    @Override
    public String toString() {
        return alarmInputValueHelper.helperToString();
    }

    
    @Override
    public AlarmI getAlarmI() {
        return alarm;
    }

    /**
     * The field is set before chkAttachedTo so the helper checks the new link; null clears the
     * link without touching any alarm's list, which is how removeFromAlarmInputValueIs detaches
     * it.
     */
    @Override
    public void setAlarmI(AlarmI alarm) {
        this.alarm = alarm;
        alarmInputValueHelper.chkAttachedTo();
        if (alarm != null) {
            if (!MockUtils.containsByPK(alarm.getAlarmInputValueIs(), this)) {
                alarm.addToAlarmInputValueIs(this);
            }
        }
    }

    @Override
    public SupersededAlarmI getSupersededAlarmI() {
        return supersededAlarm;
    }

    /**
     * No null guard: the argument's list is read after assignment, so passing null fails at that
     * point after the field has already been cleared.
     */
    @Override
    public void setSupersededAlarmI(SupersededAlarmI supersededAlarm) {
        this.supersededAlarm = supersededAlarm;
        alarmInputValueHelper.chkAttachedTo();
        if (!MockUtils.containsByPK(supersededAlarm.getAlarmInputValueIs(), this)) {
            supersededAlarm.addToAlarmInputValueIs(this);
        }
    }

}
