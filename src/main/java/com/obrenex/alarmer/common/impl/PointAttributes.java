/*
 * Holds per-point display and mapping options: a fixed orderIncr set at construction, plus mutable
 * upcast measurements, flags and a display name. It is serializable, and NULL offers a shared
 * default instance.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.PointAttributesI;

import java.io.Serializable;
import java.math.BigDecimal;

class PointAttributes implements PointAttributesI, Serializable {

    /**
     * Default instance with orderIncr -1; every flag starts false, and the BigDecimal and display
     * name fields start null.
     */
    static final PointAttributesI NULL = new PointAttributes(-1);

    /**
     * The only final field and the only one the constructor takes; all others keep their Java
     * defaults until a setter runs.
     */
    private final Integer orderIncr;
    private BigDecimal upcastDiameter;
    private BigDecimal upcastTemperature;
    private boolean notMap;
    private boolean autoCreateMapPoint;
    private boolean notDashboard;
    private boolean notThresholds;
    private String displayName;

    PointAttributes(final Integer orderIncr) {
        this.orderIncr = orderIncr;
    }

    @Override public Integer getOrderIncr() {
        return orderIncr;
    }

    @Override public BigDecimal getUpcastDiameter() {
        return upcastDiameter;
    }

    @Override public BigDecimal getUpcastTemperature() {
        return upcastTemperature;
    }

    @Override public boolean isNotMap() {
        return notMap;
    }

    @Override public boolean isNotDashboard() {
        return notDashboard;
    }

    @Override public boolean isAutoCreateMapPoint() {
        return autoCreateMapPoint;
    }

    public boolean isNotThresholds() {
        return notThresholds;
    }

    @Override public void setUpcastDiameter(final BigDecimal upcastDiameter) {
        this.upcastDiameter = upcastDiameter;
    }

    @Override public void setUpcastTemperature(final BigDecimal upcastTemperature) {
        this.upcastTemperature = upcastTemperature;
    }

    @Override public void setNotMap(final boolean notMap) {
        this.notMap = notMap;
    }

    @Override public void setAutoCreateMapPoint(final boolean autoCreateMapPoint) {
        this.autoCreateMapPoint = autoCreateMapPoint;
    }

    @Override public void setNotDashboard(final boolean notDashboard) {
        this.notDashboard = notDashboard;
    }

    public void setNotThresholds(final boolean notThresholds) {
        this.notThresholds = notThresholds;
    }

    @Override public String getDisplayName() {
        return displayName;
    }

    @Override public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    /**
     * Reports the four flags only; autoCreateMapPoint is printed under the label "always enabled",
     * and the upcast values, display name and orderIncr are left out.
     */
    @Override public String toString() {
        return "PointAttributes :-"
                + " not map: " + notMap
                + ", not dashboard: " + notDashboard
                + ", always enabled: " + autoCreateMapPoint
                + ", not thresholds: " + notThresholds;
    }
}
