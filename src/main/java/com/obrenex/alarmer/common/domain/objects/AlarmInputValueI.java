/*
 * One gas reading (name, reading time and value) recorded as alarm input. It links to an AlarmI
 * and to a SupersededAlarmI through two separate references, each with its own getter and setter.
 */
package com.obrenex.alarmer.common.domain.objects;

import java.math.BigDecimal;

public interface AlarmInputValueI {

    void setGasName(String gasName);

    String getGasName();

    void setReadingTime(BigDecimal readingTime);

    BigDecimal getReadingTime();

    void setReadingValue(BigDecimal readingValue);

    BigDecimal getReadingValue();

    public AlarmI getAlarmI();

    public SupersededAlarmI getSupersededAlarmI();

    void setAlarmI(AlarmI alarmI);

    void setSupersededAlarmI(SupersededAlarmI supersededAlarmI);
}
