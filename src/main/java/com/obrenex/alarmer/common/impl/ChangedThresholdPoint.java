/*
 * Holds one threshold value with an optional change time string and user name. Both constructors
 * require a non-null value. The value-only constructor leaves time and user null. Each
 * construction takes the next number from a static counter as its id.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ChangedThresholdPointI;
import com.obrenex.common.utils.Assert;

import java.io.Serializable;
import java.math.BigDecimal;

class ChangedThresholdPoint implements ChangedThresholdPointI, Serializable{
    private BigDecimal value;
    private final String changeTimeStr;
    private final String changeUserName;
    /**
     * Shared by all instances, so ids follow construction order within the JVM: 1, 2, 3 and so on.
     */
    private static int constructedTimes = 0;
    private int id = 0;
    ChangedThresholdPoint(BigDecimal value, String changeTimeStr, String changeUserName) {
        Assert.notNull(value,"No value");
        this.value = value;
        this.changeTimeStr = changeTimeStr;
        this.changeUserName = changeUserName;
        constructedTimes++;
        this.id = constructedTimes;
    }

    // No change time or user, only a value
    ChangedThresholdPoint(BigDecimal defaultValue) {
        Assert.notNull(defaultValue, "No defaultValue");
        this.value = defaultValue;
        this.changeTimeStr = null; this.changeUserName = null;
        constructedTimes++;
        this.id = constructedTimes;
    }

    public BigDecimal getValue() {
        return value;
    }
    /**
     * Unlike the constructors, this accepts any value without a null check.
     */
    public void setValue(BigDecimal newValue) {
        this.value = newValue;
    }

    public String getChangeTimeStr() {
        return changeTimeStr;
    }
    public String getChangeUserName() {
        return changeUserName;
    }

    /**
     * Prints only the value, e.g. "12.5", without time or user.
     */
    public String toString() {
        return this.value.toString();
    }
}
