/*
 * Mutable alarm record that adds setters to the read-only ROAlarmI view. It links an alarm to its
 * metric, the user who handled it, its superseded alarms and the input values that fed it. Reading
 * time and value are BigDecimals, while click, acknowledgement and come-good times are Dates.
 */
package com.obrenex.alarmer.common.domain.objects;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface AlarmI extends ROAlarmI {
    BigDecimal getReadingTime();

    BigDecimal getReadingValue();

    Date getClickTime();

    UserI getUserI();

    Date getAckTime();

    Date getComeGoodTime();

    /** May be null if no re-entry into good condition,
     * see getComeGoodTime(). */
    void setComeGoodTime(Date comeGoodTime);

    String getActionText();

    String getReasonForActionText();

    Integer getThresholdNumber();

    public MetricI getMetricI();

    void setMetricI(MetricI metricI);

    public List<SupersededAlarmI> getSupersededAlarmIs();

    void setReadingTime(BigDecimal readingTime);

    void setReadingValue(BigDecimal readingValue);

    void setThresholdNumber(Integer thresholdNumber);

    void setUserI(UserI userI);

    void setActionText(String actionText);

    void setReasonForActionText(String reasonForActionText);

    void setAckTime(Date ackTime);

    void setClickTime(Date clickTime);

    /**
     * AlarmInputValueI has its own setAlarmI, so whether adding here also sets that back-link
     * depends on the implementation.
     */
    void addToAlarmInputValueIs(AlarmInputValueI alarmInputValueIArg);

    void removeFromAlarmInputValueIs(AlarmInputValueI alarmInputValueIArg);

    List<AlarmInputValueI> getAlarmInputValueIs();

    boolean isInteresting();
}
