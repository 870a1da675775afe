/*
 * Sets up an explosibility calculator in the shared MetricCalculator base under
 * GasMetricsInfo.explosibilityOverload, but computes no value. Both calculation hooks return null
 * without reading their arguments. calculate and orderInputs call Err.stack with a message and
 * then return null. nullCalculateResultOkay answers true, so a null result is declared acceptable
 * for any inputs.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.NameValueAtTimeI;
import com.obrenex.alarmer.common.domain.NameValueI;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Err;

import java.math.BigDecimal;

// Phony stub calc.
class ExplosibilityMetricCalculator extends MetricCalculator {

    private static final boolean DEBUG = false;

    ExplosibilityMetricCalculator(final boolean isolated,
                                  final boolean usingTwo,
                                  final boolean hidden,
                                  final ValueAtTimeFactoryI valueFactory,
                                  final PerformanceInfoHolderI performanceReader,
                                  final DomainFactoryI domainFactory,
                                  final MetricsInfoI metricsInfo) {
        // All flags and factories go to the base unchanged; only the overload metric info is fixed
        // by this class.
        super(GasMetricsInfo.explosibilityOverload, isolated, usingTwo, hidden, valueFactory, performanceReader, domainFactory, metricsInfo);
    }

    @Override
    protected boolean nullCalculateResultOkay(NameValueI[] inputs) {
        return true;
    }

    @Override
    public ValueAtTimeI doCalculation(ValueAtTimeI[] inputs) {
        return null;
    }

    @Override
    public
    ValueAtTimeI doIdxCalculation(int idx) {
        return null;
    }

    /**
     * The result is always null; the Err.stack call comes before the return, so each call to this
     * method is reported.
     */
    @Override
    public
    BigDecimal calculate(NameValueI[] nameValues) {
        BigDecimal r = null;
        Err.stack("S/not yet be required");
        return r;
    }

    @Override
    public ValueAtTimeI[] orderInputs(NameValueAtTimeI[] inputs) {
        Err.stack("S/not yet be required");
        return null;
    }

    @SuppressWarnings({"UnusedDeclaration"})
    private static void pr(String s) {
    }
}
