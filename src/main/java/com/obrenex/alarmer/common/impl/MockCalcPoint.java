/*
 * Implements CalcPointI using only a physical name and a list of sampled substances, for code that
 * needs a point without map, metric or attribute data. The name, display name, substance list,
 * alarm check and non-physical check work from those two fields. Every other method calls
 * Err.stack and then returns null or 0. The two-argument constructor requires a substance list,
 * while newNoSubstancesInstance builds a point whose list is null.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.AbstractCalcPoint;
import com.obrenex.alarmer.common.domain.AttributedSubstanceI;
import com.obrenex.alarmer.common.domain.CalcPointI;
import com.obrenex.alarmer.common.domain.MapInfoI;
import com.obrenex.alarmer.common.domain.MetricCalculatorI;
import com.obrenex.alarmer.common.domain.PointAttributesI;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;
import com.obrenex.server.store.TubeBundleKeys;

import java.util.List;

class MockCalcPoint extends AbstractCalcPoint implements CalcPointI {
    private final String physicalName;
    private final List<AttributedSubstanceI> substances;

    /**
     * Creates a mock point that has no substances
     */
    static MockCalcPoint newNoSubstancesInstance(String physicalName) {
        // Passes true so the null list skips the non-null check; getSubstancesSampling then
        // returns null.
        return new MockCalcPoint(physicalName, null, /*just for this creation*/true);
    }

    MockCalcPoint(String physicalName, List<AttributedSubstanceI> substances) {
        this(physicalName, substances, false);
    }

    /**
     * The name is not checked here, and isAlarmable calls equals on it, so a null name throws
     * NullPointerException there.
     */
    MockCalcPoint(String physicalName, List<AttributedSubstanceI> substances, boolean allowNullSubstances) {
        this.physicalName = physicalName;

        if (!allowNullSubstances) {
            Assert.notNull(substances, "No substances");
        }

        this.substances = substances;
    }

    /**
     * Bag-sampling and calibration-validating items never raise alarms; any other physical name
     * makes the point alarmable.
     */
    @Override public boolean isAlarmable() {
        if (physicalName.equals(TubeBundleKeys.BAG_SAMPLING_ITEM_NAME) || physicalName.equals(TubeBundleKeys.CALIBRATION_VALIDATING_ITEM_NAME)) {
            return false;
        }else {
            return true;
        }
    }

    /**
     * Map data is not modelled: this calls Err.stack and returns null, as do the metric, attribute
     * and gas-source methods below; getId likewise returns 0.
     */
    @Override
    public MapInfoI getMapInfo(String iAmI) {
        Err.stack();
        return null;
    }

    @Override
    public int getId() {
        Err.stack();
        return 0;
    }

    @Override
    public String getPhysicalName() {
        return physicalName;
    }

    @Override
    public String toString() {
        return "MockCalcPoint{" +
                "physicalName='" + physicalName + '\'' +
                '}';
    }

    /**
     * Builds the text from the physical name, so TB1 gives display name of TB1.
     */
    @Override
    public String getDisplayName() {
        return "display name of " + physicalName;
    }

    @Override
    public MetricCalculatorI getEitherMetricCalculator(SimpleMetricI metric) {
        Err.stack();
        return null;
    }

    @Override
    public MetricCalculatorI getEitherMetricCalculator(String name) {
        Err.stack();
        return null;
    }

    @Override
    public void setMetricCalculators(List<MetricCalculatorI> displayingCalcs, List<MetricCalculatorI> notDisplayingCalcs) {
        Err.stack();
    }

    @Override
    public PointAttributesI getPointAttributes() {
        Err.stack();
        return null;
    }

    @Override
    public MetricCalculatorI getVisibleMetricCalculator(String name) {
        Err.stack();
        return null;
    }

    @Override
    public List<AttributedSubstanceI> getSubstancesSampling() {
        return substances;
    }

    @Override
    public List<MetricCalculatorI> getVisibleMetricCalculators() {
        Err.stack();
        return null;
    }

    @Override
    public List<MetricCalculatorI> getHiddenMetricCalculators() {
        Err.stack();
        return null;
    }

    /**
     * A point counts as non-physical when Utils.isBlank judges its physical name blank.
     */
    @Override
    public boolean isNonPhysical() {
        return Utils.isBlank(physicalName);
    }

    @Override
    public GasSourceTypeI getGasSourceType() {
        Err.stack();
        return null;
    }
}
