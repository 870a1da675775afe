/*
 * Holds one heat reading: a possibly null value plus error, communications-error and isolation
 * flags fixed at construction. A period label, period time, performance and acknowledgement flag
 * are set by callers afterwards. toDisplay turns the reading into display text, and toString
 * delegates to it. A static counter gives each instance a sequential id.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.HeatAtIntervalI;
import com.obrenex.alarmer.common.domain.Performance;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This is effectively a DTO for a heat reading
 */
class HeatAtInterval implements HeatAtIntervalI {
    /**
     * Null until setPeriod is called, which also sets domainPeriodTime.
     */
    private String domainPeriod;
    private final BigDecimal value;
    private final boolean inError;
    private final boolean inCommsError;
    private final boolean isolated;
    private Performance performance;
    private boolean notAcknowledged;
    private Date domainPeriodTime;

    /**
     * Counts constructions across every instance, so the first reading gets id 1 and the second id
     * 2.
     */
    private static int constructedTimes = 0;
    private int id;

    HeatAtInterval(BigDecimal value, boolean isError, boolean communicationsFailure, boolean isolated) {
        this.value = value;
        this.inError = isError;
        this.inCommsError = communicationsFailure;
        this.isolated = isolated;
        constructedTimes++;
        id = constructedTimes;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toDisplay() {
        // The order of evaluation gives 'ERR' and 'COMMS' priority over a possible value,
        // i.e. - if the value is '64' and there is an error, display 'ERR'
        String s;
        // With inError false, inCommsError true and a value of 64, the result is COMMS; with both
        // flags false and a null value it is ----. The isolated flag never affects the text.
        if (inError) {
            s = "ERR";
        } else if (inCommsError) {
            s = "COMMS";
        } else if (getHeatValue() != null) {
            s = getHeatValue().toString();
        } else {
            s = "----";
        }
        return s;
    }

    @Override
    public String toString() {
        return toDisplay();
    }

    @Override
    public BigDecimal getHeatValue() {
        return value;
    }

    @Override
    public boolean isNull() {
        return value == null;
    }

    @Override
    public boolean isInError() {
        return inError;
    }

    @Override
    public boolean isInCommsError() {
        return inCommsError;
    }

    @Override
    public boolean isIsolated() {
        return isolated;
    }

    @Override
    public String getPeriod() {
        return domainPeriod;
    }

    @Override
    public Date getPeriodTime() {
        return domainPeriodTime;
    }

    @Override
    public Performance getPerformance() {
        return performance;
    }

    @Override
    public void setPerformance(Performance performance) {
        this.performance = performance;
    }

    /**
     * Label and time are only ever set together; there is no setter for either one alone.
     */
    @Override
    public void setPeriod(String period, Date actualTime) {
        domainPeriod = period;
        domainPeriodTime = actualTime;
    }

    /**
     * Returns the primitive flag autoboxed, so the result is never null; it stays false until
     * setNotAcknowledged is called.
     */
    public Boolean isNotAcknowledged() {
        return notAcknowledged;
    }

    @Override
    public void setNotAcknowledged(boolean notAcknowledged) {
        this.notAcknowledged = notAcknowledged;
    }
}
