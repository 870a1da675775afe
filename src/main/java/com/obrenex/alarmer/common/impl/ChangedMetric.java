/*
 * Mutable, serializable record of a named metric and up to three changed threshold points. Each
 * point stays null until its setter is called. The name is fixed at construction.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ChangedMetricI;
import com.obrenex.alarmer.common.domain.ChangedThresholdPointI;

import java.io.Serializable;

class ChangedMetric implements ChangedMetricI, Serializable {
    private final String name;
    private ChangedThresholdPointI thresholdPoint1;
    private ChangedThresholdPointI thresholdPoint2;
    private ChangedThresholdPointI thresholdPoint3;
    ChangedMetric(String name) {
        this.name = name;
    }

    public String toString() {
        // With all three points null it prints only "[name]"; once any point is set it prints all
        // three, including nulls, e.g. "[name, TH1:5, TH2:null, TH3:null]".
        final boolean isNoChangesAtAll = (thresholdPoint1 == null && thresholdPoint2 == null && thresholdPoint3 == null);
        return isNoChangesAtAll ? "[" + name + "]" :
         "[" + name + ", TH1:" + thresholdPoint1 + ", TH2:" + thresholdPoint2 + ", TH3:" + thresholdPoint3     + "]";

    }
    public String getName() {
        return name;
    }

    public ChangedThresholdPointI getThresholdPoint1() {
        return thresholdPoint1;
    }

    public ChangedThresholdPointI getThresholdPoint2() {
        return thresholdPoint2;
    }

    public ChangedThresholdPointI getThresholdPoint3() {
        return thresholdPoint3;
    }

    public void setThresholdPoint1(ChangedThresholdPointI thresholdPoint1) {
        this.thresholdPoint1 = thresholdPoint1;
    }

    public void setThresholdPoint2(ChangedThresholdPointI thresholdPoint2) {
        this.thresholdPoint2 = thresholdPoint2;
    }

    public void setThresholdPoint3(ChangedThresholdPointI thresholdPoint3) {
        this.thresholdPoint3 = thresholdPoint3;
    }
}
