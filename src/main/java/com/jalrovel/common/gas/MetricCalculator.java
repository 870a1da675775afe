/*
 * Base class for the gas metric calculators. It adds to AbstractMetricCalculator a MetricsInfoI
 * used to order calculators, plus two helpers the subclasses share: a comms-error scan over inputs
 * and a factory call for new result values.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.AbstractMetricCalculator;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

import java.util.Date;

public abstract class MetricCalculator extends AbstractMetricCalculator {

    /**
     * Supplies the comparison that compareTo uses; it is held for the calculator's lifetime.
     */
    private final MetricsInfoI metricsInfo;

    //---------------------------------------------------

    public MetricCalculator(SimpleMetricI metric,
                            boolean isolated,
                            boolean usingTwo,
                            boolean hidden,
                            ValueAtTimeFactoryI valueAtTimeFactory,
                            PerformanceInfoHolderI performanceInfoHolder,
                            DomainFactoryI domainFactory,
                            MetricsInfoI metricsInfo) {
        super(metric, isolated, usingTwo, hidden,
            valueAtTimeFactory, performanceInfoHolder, domainFactory);

        this.metricsInfo = metricsInfo;

    }

    //-------------------------------------------------------------

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for anything that is not a MetricCalculator; the
        // order comes from metricsInfo comparing the two metrics.
        MetricCalculator calc = (MetricCalculator) o;
        return metricsInfo.compare(getMetric(), calc.getMetric());
    }


    //------------------------------------------------------------------

    protected boolean anyInCommsError(ValueAtTimeI[] inputs) {
        // Null slots are skipped, so an array of nulls returns false; the scan stops at the first
        // comms error.
        boolean result = false;

        for (int i=0;i<inputs.length;i++) {
            ValueAtTimeI input = inputs[i];
            if (input == null) continue;

            if (input.isInCommsError()) {
                result = true;
                break;
            }
        }

        return result;
    }

    protected ValueAtTimeI createValueAtTime(Date date, String text) {
        // Creates through the inherited valueFactory, the same factory the subclasses use for
        // their indexOf lookups.
        return valueFactory.create(date, text);
    }
}
