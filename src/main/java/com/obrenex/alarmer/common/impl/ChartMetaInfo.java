/*
 * Describes one chart: its name, the range axis units label with its min, max and tick unit,
 * optional left and right margin proportions, and a settable emission point name. All fields but
 * the emission point are final or set only in a constructor, and the seven-argument constructor
 * chains to the five-argument one before adding the margins.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ChartMetaInfoI;

class ChartMetaInfo implements ChartMetaInfoI {
    /**
     * Shared instance built by the five-argument constructor, so its margins and emission point
     * start null; setEmissionPointName changes this one object for every holder of NULL.
     */
    static final ChartMetaInfo NULL = new ChartMetaInfo("", "", -1, -1, -1);

    private final String chartName;
    private final String rangeUnitsLabel;
    private final Number rangeMin;
    private final Number rangeMax;
    private final Number rangeTickUnit;

    /**
     * Set only by the seven-argument constructor and left null otherwise.
     */
    private Number leftMarginProportion;
    private Number rightMarginProportion;
    private String emissionPointName;

    public String getEmissionPointName() {
        return emissionPointName;
    }

    public void setEmissionPointName(String emissionPointName) {
        this.emissionPointName = emissionPointName;
    }

    /**
     * With no emission point the title is just the chart name; otherwise the two are joined by one
     * space, e.g. emission point "Stack 2" and chart "Temperature" give "Stack 2 Temperature".
     */
    public String getTitle() {
        String ans;
        if (emissionPointName == null) {
            ans = chartName;
        } else {
            ans = emissionPointName + " " + chartName;
        }
        return ans;
    }

    @Override
    public Number getLeftMarginProportion() {
        return leftMarginProportion;
    }

    ChartMetaInfo(String chartName, String rangeUnitsLabel, Number rangeMin, Number rangeMax, Number rangeTickUnit) {
        this.chartName = chartName;
        this.rangeUnitsLabel = rangeUnitsLabel;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.rangeTickUnit = rangeTickUnit;
    }

    ChartMetaInfo(
            String chartName,
            String rangeUnitsLabel,
            Number rangeMin,
            Number rangeMax,
            Number rangeTickUnit,
            Number leftMarginProportion,
            Number rightMarginProportion) {
        this(chartName, rangeUnitsLabel, rangeMin, rangeMax, rangeTickUnit);
        this.leftMarginProportion = leftMarginProportion;
        this.rightMarginProportion = rightMarginProportion;
    }

    @Override
    public String getChartName() {
        return chartName;
    }

    @Override
    public String getRangeUnitsLabel() {
        return rangeUnitsLabel;
    }

    @Override
    public Number getRangeMin() {
        return rangeMin;
    }

    @Override
    public Number getRangeMax() {
        return rangeMax;
    }
}
