/*
 * Alarm record in superseded form. It keeps the same reading, user, action, threshold and
 * acknowledgement fields as AlarmI and points to an AlarmI through getAlarmI. Unlike AlarmI it
 * does not extend ROAlarmI and has no come-good time.
 */
package com.obrenex.alarmer.common.domain.objects;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface SupersededAlarmI {
    BigDecimal getReadingTime();

    public BigDecimal getReadingValue();

    Date getClickTime();

    UserI getUserI();

    MetricI getMetricI();

    public AlarmI getAlarmI();

    void setAlarmI(AlarmI alarmIArg);

    Date getAckTime();

    public String getActionText();

    String getReasonForActionText();

    Integer getThresholdNumber();

    void setReadingTime(BigDecimal readingTime);

    public void setReadingValue(BigDecimal readingValue);

    void setThresholdNumber(Integer thresholdNumber);

    void setUserI(UserI userI);

    public void setActionText(String actionText);

    void setReasonForActionText(String reasonForActionText);

    void setAckTime(Date ackTime);

    public void setClickTime(Date clickTime);

    /**
     * Input values are shared with AlarmI, since AlarmInputValueI holds separate links to both
     * kinds of alarm.
     */
    public void addToAlarmInputValueIs(AlarmInputValueI alarmInputValueIArg);

    void removeFromAlarmInputValueIs(AlarmInputValueI alarmInputValueIArg);

    List<AlarmInputValueI> getAlarmInputValueIs();
}
