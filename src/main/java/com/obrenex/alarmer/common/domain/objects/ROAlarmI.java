package com.obrenex.alarmer.common.domain.objects;

import java.math.BigDecimal;
import java.util.Date;

/** Read-Only version.
 * @see AlarmI
*/

public interface ROAlarmI {
    Date getClickTime();
    void setClickTime(Date clickTime);

    Date getAckTime();

    UserI getUserI();
    
    MetricI getMetricI();

    /** Text the alarm-handling-user selects */
    String getActionText();

    String getReasonForActionText();

    /**
     * A boxed Integer, so null is possible and unboxing it throws.
     */
    Integer getThresholdNumber();

    BigDecimal getReadingValue();

    /**
     * Reading time is a BigDecimal, while click and ack times are Date.
     */
    BigDecimal getReadingTime();

    /** nullable if no re-entry into good condition */
    Date getComeGoodTime();
}
