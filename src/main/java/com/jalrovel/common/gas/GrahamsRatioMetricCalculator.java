/*
 * Computes a gas ratio for one sample point, either from carbon monoxide, nitrogen and oxygen
 * readings or, when asBalance is set, from carbon monoxide, oxygen, methane and carbon dioxide,
 * with nitrogen estimated as what remains of 100. orderInputs or doIdxCalculation places the
 * readings in a fixed positional array whose order matches the substance name lists. doCalculation
 * screens that array for missing and comms-error readings, builds name/value pairs and passes them
 * to the inherited chkCalculate. calculate turns the values into a number through doGrahamsCalc.
 * The asBalance flag is fixed at construction and picks the branch in every method, so the arrays
 * hold 3 or 4 entries throughout.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.CalcPointI;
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
import java.util.ArrayList;
import java.util.List;

class GrahamsRatioMetricCalculator extends MetricCalculator {
    /**
     * Chooses between the three-input measured-nitrogen mode and the four-input balance mode; it
     * is set only in the constructor.
     */
    private boolean asBalance;
    /**
     * Class-wide count of instances built, shared by every calculator of this class and bumped
     * once per constructor call.
     */
    private static int constructedTimes;
    private final int id;
    private static final boolean DEBUG = false;

    //----------------------------------------------------------------

    GrahamsRatioMetricCalculator(boolean isolated, boolean asBalance, boolean usingTwo, boolean hidden,
                                 ValueAtTimeFactoryI valueAtTimeFactory, PerformanceInfoHolderI performanceInfoHolder,
                                 DomainFactoryI domainFactory, MetricsInfoI metricsInfo) {
        super(GasMetricsInfo.grahamsRatioOverload, isolated, usingTwo, hidden,
            valueAtTimeFactory, performanceInfoHolder, domainFactory, metricsInfo);
        this.asBalance = asBalance;
        // The new count becomes this instance's id, so the first instance gets 1; the id is used
        // in the debug messages and in the check below.
        constructedTimes++;
        id = constructedTimes;

        if (id == 0) {  // just to avoid constructedTimes unused message
            Err.stack();
        }
    }

    //----------------------------------------------------------------

    @Override
    public void setClientSamplePoint(CalcPointI clientSamplePt) {
        super.setClientSamplePoint(clientSamplePt);
        // Logs the pairing only when showIt allows it, which it never does as written.
        pr("ID: " + id + " is associated with " + clientSamplePt, showIt());
    }

    //----------------------------------------------------------------

    @Override protected boolean nullCalculateResultOkay(NameValueI[] nameValues) {
        // Answers true for any inputs; calculate does return null when a value is missing or the
        // divisor is zero, and doCalculation then leaves the result without a value.
        return true;
    }

    
    //--------------------------------------------------------------------

    @Override public List<String> getPhysicalSubstanceNames() {
        // The order here (CO, nitrogen, oxygen, or CO, oxygen, methane, CO2) matches the positions
        // that doCalculation, doIdxCalculation and calculate read, so it must change in step with
        // them.
        List<String> list = new ArrayList<String>();

        if ( ! asBalance) {
            list.add(MeasurableGas.CARBON_MONOXIDE.getPhysicalName());
            list.add(MeasurableGas.NITROGEN.getPhysicalName());
            list.add(MeasurableGas.OXYGEN.getPhysicalName());
        }
        else {
            list.add(MeasurableGas.CARBON_MONOXIDE.getPhysicalName());
            list.add(MeasurableGas.OXYGEN.getPhysicalName());
            list.add(MeasurableGas.METHANE.getPhysicalName());
            list.add(MeasurableGas.CARBON_DIOXIDE.getPhysicalName());
        }

        return list;
    }

    //----------------------------------------------------------------

    @Override public List<String> getSubstanceNames() {
        // Same substances in the same order as getPhysicalSubstanceNames, but with the display
        // names rather than the physical ones.
        List<String> list = new ArrayList<String>();

        if ( ! asBalance) {
            list.add(MeasurableGas.CARBON_MONOXIDE.getName());
            list.add(MeasurableGas.NITROGEN.getName());
            list.add(MeasurableGas.OXYGEN.getName());
        }
        else {
            list.add(MeasurableGas.CARBON_MONOXIDE.getName());
            list.add(MeasurableGas.OXYGEN.getName());
            list.add(MeasurableGas.METHANE.getName());
            list.add(MeasurableGas.CARBON_DIOXIDE.getName());
        }

        return list;
    }

    //----------------------------------------------------------------------
    // With any input missing a null result is returned. In balance mode
    // nitrogen is not measured but estimated from the other substances.
    //----------------------------------------------------------------------

    @Override
    public ValueAtTimeI doCalculation(ValueAtTimeI[] inputs) {
        // Stays null when any input slot is null, so a missing reading yields no result object at
        // all rather than an empty one.
        ValueAtTimeI result=null;
        ValueAtTimeI co = inputs[0];

        if ( ! asBalance) {
            ValueAtTimeI nitrogen = inputs[1];
            ValueAtTimeI oxygen = inputs[2];

            if (co!=null && nitrogen!=null &&  oxygen!=null) {
                // The result is stamped with the carbon monoxide reading's time and created before
                // the error checks, so an error outcome still returns an object.
                result = createValueAtTime(co.atTime(), "Graham's calc result with Nitrogen");

                // A comms error on any one input marks the whole result as in comms error, and no
                // value is computed.
                if (anyInCommsError(new ValueAtTimeI[]{co, nitrogen, oxygen})) {
                    result.setInCommsError();
                    result.setReadingProperties(domainFactory.newReadingProperties(false)); // not in error since that's not the case
                }
                else {
                    NameValueI[] nameValues = new NameValueI[3];

                    // Each pair carries the reading's own in-error flag along with its value, in
                    // the positions calculate expects.
                    nameValues[0] = domainFactory.newNameValue(co.getValue(), co.getReadingProperties().isInError());
                    nameValues[1] = domainFactory.newNameValue(nitrogen.getValue(), nitrogen.getReadingProperties().isInError());
                    nameValues[2] = domainFactory.newNameValue(oxygen.getValue(),oxygen.getReadingProperties().isInError());
                    BigDecimal calcResult = chkCalculate(nameValues);

                    // A null from chkCalculate leaves the result with no value; in both branches
                    // the reading properties end up not in error.
                    if (calcResult==null) {
                        result.setReadingProperties(domainFactory.newReadingProperties(false));  // no comm errors here
                    }
                    else {
                        result.setValue(calcResult);
                        result.setReadingProperties(domainFactory.newReadingProperties(false));  // no comm errors here
                    }

                    pr("... ID: " + id + ", ENOUGH raw data for Graham's doCalculation() to return " + result.getValue(), showIt());
                }

            }
        }
        else {
            // Balance mode reads its four inputs at different positions: oxygen moves to slot 1,
            // and nitrogen is not an input.
            ValueAtTimeI oxygen = inputs[1];
            ValueAtTimeI methane = inputs[2];
            ValueAtTimeI co2 = inputs[3];

            if (co!=null && oxygen!=null &&  methane!=null && co2 !=null) {
                result = createValueAtTime(co.atTime(), "Graham's calc result without Nitrogen");

                if (anyInCommsError(new ValueAtTimeI[]{co, oxygen, methane, co2})) {
                    result.setInCommsError();
                    result.setReadingProperties(domainFactory.newReadingProperties(false)); // not in error for this special case
                }
                else {

                    NameValueI[] nameValues = new NameValueI[4];
                    nameValues[0] = domainFactory.newNameValue(co.getValue(), co.getReadingProperties().isInError());
                    nameValues[1] = domainFactory.newNameValue(oxygen.getValue(), oxygen.getReadingProperties().isInError());
                    nameValues[2] = domainFactory.newNameValue(methane.getValue(),methane.getReadingProperties().isInError());
                    nameValues[3] = domainFactory.newNameValue(co2.getValue(),co2.getReadingProperties().isInError());
                    BigDecimal calcResult = chkCalculate(nameValues);

                    if (calcResult==null) {
                        result.setReadingProperties(domainFactory.newReadingProperties(false)); // not in error for this special case
                    }
                    else {
                        result.setValue(calcResult);
                        result.setReadingProperties(domainFactory.newReadingProperties(false)); // not in error for this special case
                    }


                    pr("...", showIt());

                    if (calcResult!=null) {
                        pr("... ID: " + id + ", ENOUGH on-balance data for Graham's doCalculation() to return " + result.getValue().toPlainString(), showIt());
                    }
                    else {
                        pr("... ID: " + id + ", ENOUGH on-balance data, YET NULL! for Graham's doCalculation()", showIt());
                    }

                }


            }
        }


        pr("ID: " + id + " Graham's doCalculation() to return " + result, showIt());

        return result;
    }


    /**
     * Builds the input array for sample index idx in the same fixed order that orderInputs uses,
     * then runs the shared doCalculation path.
     */
    @Override public ValueAtTimeI  doIdxCalculation(int idx) {

        ValueAtTimeI[] inputs;

        if ( ! asBalance) {
            inputs = new ValueAtTimeI[3];
            inputs[0] = assignCompoundInput(MeasurableGas.CARBON_MONOXIDE, idx);
            inputs[1] = assignCompoundInput(MeasurableGas.NITROGEN, idx);
            inputs[2] = assignCompoundInput(MeasurableGas.OXYGEN, idx);
        }
        else {
            inputs = new ValueAtTimeI[4];
            inputs[0] = assignCompoundInput(MeasurableGas.CARBON_MONOXIDE, idx);
            inputs[1] = assignCompoundInput(MeasurableGas.OXYGEN, idx);
            inputs[2] = assignCompoundInput(MeasurableGas.METHANE, idx);
            inputs[3] = assignCompoundInput(MeasurableGas.CARBON_DIOXIDE, idx);
        }

        return doCalculation(inputs);
    }

    //-------------------------------------------------------


    @Override public BigDecimal calculate(NameValueI[] nameValues) {
        BigDecimal baseResult = null;
        // Slot 0 is carbon monoxide in both modes; what the remaining slots hold depends on
        // asBalance.
        BigDecimal co = nameValues[0].getValue();

        if ( ! asBalance) {
            // Fails when the array length does not fit the mode, for example four values passed to
            // a measured-nitrogen calculator.
            Assert.isTrue(nameValues.length == 3);

            BigDecimal cmpdB = nameValues[1].getValue();
            BigDecimal cmpdC = nameValues[2].getValue();

            if ( (co != null) && (cmpdB != null) && (cmpdC != null) ) {
                baseResult = doGrahamsCalc(co, cmpdB, cmpdC);
            }
        }
        else {
            Assert.isTrue(nameValues.length == 4);

            BigDecimal oxygen = nameValues[1].getValue();
            BigDecimal methane = nameValues[2].getValue();
            BigDecimal co2 = nameValues[3].getValue();

            if ( (co != null) && (oxygen != null) && (methane != null) && (co2 != null) ) {
                // Example: a CO percent of 0.01 with oxygen 20, methane 1 and carbon dioxide 0.5
                // gives a nitrogen estimate of 100 - 21.51 = 78.49, which is passed as the
                // nitrogen argument; the estimate goes negative if the measured values sum past
                // 100.
                BigDecimal hundo = Utils.createBigDecimal(100F,0);
                // nitrogen taken as the balance of 100% after the measured substances
                BigDecimal nitrogenEstimate = hundo.subtract(CalcUtils.coToPercent(co).add(oxygen).add(methane).add(co2));

                pr("1---------", showIt());
                pr("For doGrahamsCalc(), by balance:", showIt());
                pr("carbonDioxide: " + co2.toPlainString(), showIt());
                pr("methane: " + methane.toPlainString(), showIt());

                // Carbon monoxide goes in raw rather than as a percent, because doGrahamsCalc does
                // its own conversion.
                baseResult = doGrahamsCalc(co, nitrogenEstimate, oxygen);
            }
        }


        // Pads or rounds to 12 decimal places; digits already dropped by the division in
        // doGrahamsCalc are not brought back.
        if (baseResult!=null)
            baseResult = baseResult.setScale(12, BigDecimal.ROUND_HALF_UP);

        pr("ID: " + id +  " Grahams, calculate() result: " + baseResult, showIt());
        pr("---------", showIt());

        return baseResult;
    }

    //---------------------------------------------------------------------

    private BigDecimal doGrahamsCalc(BigDecimal co,
                                     BigDecimal cmpdB,  // say, nitrogen
                                     BigDecimal cmpdC   // say, oxygen
                                    ) {
        // Computes 100 × CO percent / (0.265 × cmpdB − cmpdC). Example: a CO percent of 0.01,
        // nitrogen 78 and oxygen 20 give 1 / (20.67 − 20) = 1 / 0.67, about 1.49.
        BigDecimal result = null;
        BigDecimal coPercent = CalcUtils.coToPercent(co);

        pr("2---------", showIt());
        pr("For doGrahamsCalc():", showIt());
        pr("carbonMonoxide (ppm): " + co.toPlainString(), showIt());
        pr("carbonMonoxide (%): " + coPercent.toPlainString(), showIt());
        pr("nitrogen " + cmpdB.toPlainString(), showIt());
        pr("oxygen " + cmpdC.toPlainString(), showIt());

        BigDecimal hundred = Utils.createBigDecimal(100F, 0);
        // The quotient below keeps this numerator's scale, because divide with only a rounding
        // mode uses the dividend's scale, so its precision follows the scale of coPercent.
        BigDecimal numerator = coPercent.multiply(hundred);
        BigDecimal cmpd3Factor = Utils.createBigDecimal("0.265",3);
        // A zero denominator is caught below, but a negative one passes through and gives a
        // negative ratio.
        BigDecimal denominator = (cmpdB.multiply(cmpd3Factor)).add(cmpdC.negate());

        // A denominator judged equal to zero leaves result null, which avoids the
        // ArithmeticException that divide would throw.
        if (Utils.equalTo(CalcUtils.ZERO, denominator)) {
        } else
            result = (numerator.divide(denominator, RoundingMode.HALF_UP));

        return result;
    }

    //--------------------------------------------------------------------

    @Override
    public ValueAtTimeI[] orderInputs(NameValueAtTimeI[] unorderedInputs) {
        // assign the unordered to ordered

        ValueAtTimeI[] result;

        // Maps name-tagged inputs that arrive in any order into the positional array doCalculation
        // expects; a missing substance fails an assertion rather than leaving a null slot.
        if ( ! asBalance) {
            result = new ValueAtTimeI[3];

            Assert.isTrue(unorderedInputs.length == 3, "Expected 3 inputs for GrahamsCalc but got " + unorderedInputs.length);


            // Carbon monoxide is tried first in its underscored form and then with a space, so
            // either naming of the input matches.
            int coIdx = valueFactory.indexOf(unorderedInputs, "Carbon_Monoxide");
            if (coIdx<0) coIdx = valueFactory.indexOf(unorderedInputs, "Carbon Monoxide");
            Assert.isFalse(coIdx < 0, "Can't find Carbon_Monoxide/Carbon Monoxide in: " + Utils.stringifyArray(unorderedInputs));

            int nitrogenIdx = valueFactory.indexOf(unorderedInputs, "Nitrogen");
            Assert.isFalse(nitrogenIdx < 0, "Can't find Nitogen in: " + Utils.stringifyArray(unorderedInputs));

            int oxygenIdx = valueFactory.indexOf(unorderedInputs, "Oxygen");
            Assert.isFalse(oxygenIdx < 0, "Can't find Oxygen in: " + Utils.stringifyArray(unorderedInputs));

            // Only the values are copied across; the names are dropped once the positions are
            // fixed.
            result[0] = unorderedInputs[coIdx].getValue();
            result[1] = unorderedInputs[nitrogenIdx].getValue();
            result[2] = unorderedInputs[oxygenIdx].getValue();
        }
        else {
            result = new ValueAtTimeI[4];

            Assert.isTrue(unorderedInputs.length == 4, "Expected 4 inputs for GrahamsCalc but got " + unorderedInputs.length);

            int coIdx = valueFactory.indexOf(unorderedInputs, "Carbon_Monoxide");
            if (coIdx<0) coIdx = valueFactory.indexOf(unorderedInputs, "Carbon Monoxide");
            Assert.isFalse(coIdx < 0, "Can't find Carbon_Monoxide/Carbon Monoxide in: " + Utils.stringifyArray(unorderedInputs));

            int oxygenIdx = valueFactory.indexOf(unorderedInputs, "Oxygen");
            Assert.isFalse(oxygenIdx < 0, "Can't find Oxygen in: " + Utils.stringifyArray(unorderedInputs));

            int methaneIdx = valueFactory.indexOf(unorderedInputs, "Methane");
            Assert.isFalse(methaneIdx < 0, "Can't find Methane in: " + Utils.stringifyArray(unorderedInputs));

            // Carbon dioxide gets the same two-form lookup, while oxygen and methane are matched
            // only by their single names.
            int carbonDioxideIdx = valueFactory.indexOf(unorderedInputs, "Carbon_Dioxide");
            if (carbonDioxideIdx<0) carbonDioxideIdx = valueFactory.indexOf(unorderedInputs, "Carbon Dioxide");
            Assert.isFalse(carbonDioxideIdx < 0, "Can't find Carbon_Dioxide/Carbon Dioxide in: " + Utils.stringifyArray(unorderedInputs));

            result[0] = unorderedInputs[coIdx].getValue();
            result[1] = unorderedInputs[oxygenIdx].getValue();
            result[2] = unorderedInputs[methaneIdx].getValue();
            result[3] = unorderedInputs[carbonDioxideIdx].getValue();
        }

        return result;
    }

    //-----------------------------------------------------------


    private boolean showIt() {
        // Always false, so every pr call in this class prints nothing.
        return false;
    }

    /**
     * Prints through Err.pr only when flg is true.
     */
    private static void pr(String msg, boolean flg) {
        if (flg)
            Err.pr(msg);
    }

}
