/*
 * Computes a ratio of carbon monoxide, converted by CalcUtils.coToPercent, to carbon dioxide for
 * one sample point. doIdxCalculation or orderInputs builds a two-slot array with carbon monoxide
 * first and carbon dioxide second. doCalculation screens that array for missing and comms-error
 * readings, and calculate does the division at 12 decimal places. Results are built the same way
 * as in GrahamsRatioMetricCalculator, through the helpers in MetricCalculator.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.NameValueAtTimeI;
import com.obrenex.alarmer.common.domain.NameValueI;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;
import com.obrenex.common.utils.extra.CalcUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

class MethaneLELMetricCalculator extends MetricCalculator {
    //-----------------------------------------------------------------

    MethaneLELMetricCalculator(boolean isolated,
                               boolean usingTwo,
                               boolean hidden,
                               ValueAtTimeFactoryI valueAtTimeFactory,
                               PerformanceInfoHolderI performanceInfoHolder,
                               DomainFactoryI domainFactory,
                               MetricsInfoI metricsInfo) {
        super(GasMetricsInfo.methaneLELRatioOverload, isolated, usingTwo, hidden,
            valueAtTimeFactory, performanceInfoHolder, domainFactory, metricsInfo);

        Err.stack("Not yet written this code");
    }

    //----------------------------------------------------------------

    @Override protected boolean nullCalculateResultOkay(NameValueI[] nameValues) {
        // Answers true for any inputs; calculate returns null when a value is missing or when only
        // the carbon dioxide is zero.
        return true;
    }

    @Override public ValueAtTimeI doCalculation(ValueAtTimeI[] inputs) {
        // Null when either input slot is null; otherwise an object timed at the carbon monoxide
        // reading is returned.
        ValueAtTimeI result=null;

        ValueAtTimeI co = inputs[0];
        ValueAtTimeI co2 = inputs[1];

        if (co != null && co2 != null) {
            // Any comms error gives a result flagged in comms error, with no value computed.
            if (anyInCommsError(new ValueAtTimeI[]{co, co2})) {
                result = createValueAtTime(co.atTime(), "CO/CO2 calc result");
                result.setInCommsError();
                result.setReadingProperties(domainFactory.newReadingProperties(false)); // no comm errors
            }
            else {

                result = createValueAtTime(co.atTime(), "CO/CO2 calc result");

                NameValueI[] nameValues = new NameValueI[2];

                // Each pair keeps the reading's own in-error flag, with carbon monoxide in slot 0
                // and carbon dioxide in slot 1.
                nameValues[0] = domainFactory.newNameValue(co.getValue(), co.getReadingProperties().isInError());
                nameValues[1] = domainFactory.newNameValue(co2.getValue(), co2.getReadingProperties().isInError());
                BigDecimal calcResult = chkCalculate(nameValues);

                // A null ratio leaves the result without a value, yet it is still marked not in
                // error.
                if (calcResult == null) {
                    result.setReadingProperties(domainFactory.newReadingProperties(false)); // no comm errors
                }
                else {
                    result.setValue(calcResult);
                    result.setReadingProperties(domainFactory.newReadingProperties(false)); // no comm errors
                }
            }
        }

        pr("CO/CO2: " + result);

        return result;
    }

    @Override public ValueAtTimeI doIdxCalculation(int idx) {

        // Fills the two slots for sample index idx in the order calculate reads them.
        ValueAtTimeI[] inputs = new ValueAtTimeI[2];

        inputs[0] = assignCompoundInput(MeasurableGas.CARBON_MONOXIDE, idx);
        inputs[1] = assignCompoundInput(MeasurableGas.CARBON_DIOXIDE, idx);

        return doCalculation(inputs);
    }

    //----------------------------------------------------------------------

    @Override public BigDecimal calculate(NameValueI[] nameValues) {
        BigDecimal result=null;

        // Fails unless exactly two values are given.
        Assert.isTrue(nameValues.length == 2);

        BigDecimal cmpdA = nameValues[0].getValue();
        BigDecimal cmpdB = nameValues[1].getValue();

        if (cmpdA != null && cmpdB != null) {
            if ( ! Utils.equalTo(CalcUtils.ZERO, cmpdB)) {
                // Example: CO 0.010% over carbon dioxide 0.50 gives 0.020, computed to 12
                // places.
                result = CalcUtils.coToPercent(cmpdA).divide(cmpdB, 12, RoundingMode.HALF_UP);
                result = result.setScale(12, BigDecimal.ROUND_HALF_UP);
            }
            else if (Utils.equalTo(CalcUtils.ZERO, cmpdA)) {
                Assert.isTrue(cmpdA.compareTo(CalcUtils.ZERO) == 0);
                Assert.isTrue(cmpdB.compareTo(CalcUtils.ZERO) == 0);
                result = CalcUtils.ZERO;
                result = result.setScale(12, BigDecimal.ROUND_HALF_UP);
            }
            else {
                Assert.isTrue(cmpdA.compareTo(CalcUtils.ZERO) != 0);
                Assert.isTrue(cmpdB.compareTo(CalcUtils.ZERO) == 0);
                // CO with no CO2 gives no ratio, so the result stays null
            }
        }

        return result;
    }

    //----------------------------------------------------------------------

    @Override
    public ValueAtTimeI[] orderInputs(NameValueAtTimeI[] inputs) {
        // Only the underscored names are looked up, so an input named with a space, which
        // GrahamsRatioMetricCalculator also accepts, fails the assertion here.
        Assert.isTrue(inputs.length == 2);

        ValueAtTimeI[] result = new ValueAtTimeI[2];

        int coIdx = valueFactory.indexOf(inputs, "Carbon_Monoxide");
        Assert.isFalse(coIdx < 0);

        int co2Idx = valueFactory.indexOf(inputs, "Carbon_Dioxide");
        Assert.isFalse(co2Idx < 0);

        result[0] = inputs[coIdx].getValue();
        result[1] = inputs[co2Idx].getValue();

        return result;
    }


    /**
     * Debug output switch; with DEBUG false, pr prints nothing.
     */
    private static final boolean DEBUG=false;

    private static void pr(String msg) {
        if (DEBUG)
            Err.pr(msg);
    }

}
