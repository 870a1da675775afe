/*
 * Computes Graham's ratio for fresh air from four gas readings: CO in ppm and O2, CH4 and CO2 in
 * percent. The arithmetic is done by EnshamGrahamsFreshAirCalculator. orderInputs and
 * doIdxCalculation both produce a four-element array in the fixed order CO, O2, CH4, CO2.
 * doCalculation reads that array by position, wraps the values with their error flags and passes
 * them to the base class chkCalculate. calculate unpacks the same order, so every method here
 * depends on it. A static counter gives each instance an id used only in debug messages.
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Duplicates")
public class FreshAirGrahamsRatioMetricCalculator extends MetricCalculator {

    /**
     * Counts constructions across all instances; its current value becomes the new instance's id.
     */
    private static int constructedTimes;
    private final int id;

    /**
     * The helper has no fields and keeps no state between calls, so one per instance is enough.
     */
    private final EnshamGrahamsFreshAirCalculator enshamGrahamsFreshAirCalculator = new EnshamGrahamsFreshAirCalculator();

    private static final boolean DEBUG = false;

    public FreshAirGrahamsRatioMetricCalculator(final boolean isolated,
                                                final boolean usingTwo,
                                                final boolean hidden,
                                                final ValueAtTimeFactoryI valueFactory,
                                                final PerformanceInfoHolderI performanceReader,
                                                final DomainFactoryI domainFactory,
                                                final MetricsInfoI metricsInfo) {
        super(GasMetricsInfo.grahamsRatioOverload, isolated, usingTwo, hidden, valueFactory, performanceReader, domainFactory, metricsInfo);

        // The first instance gets id 1, the second gets 2, and so on. The id is 0 only if the int
        // counter wraps around, and then Err.stack is called.
        constructedTimes++;
        id = constructedTimes;
        if (id == 0) {
            Err.stack();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setClientSamplePoint(CalcPointI clientCalcPoint) {
        super.setClientSamplePoint(clientCalcPoint);

        pr("ID: " + id + " is associated with " + clientCalcPoint, showIt());
    }

    @Override
    protected boolean nullCalculateResultOkay(NameValueI[] inputs) {
        return true;
    }

    /**
     * Lists the four gases in the same CO, O2, CH4, CO2 order as the input arrays.
     */
    @Override
    public List<String> getPhysicalSubstanceNames() {
        List<String> r = new ArrayList<String>();

        r.add(MeasurableGas.CARBON_MONOXIDE.getPhysicalName());
        r.add(MeasurableGas.OXYGEN.getPhysicalName());
        r.add(MeasurableGas.METHANE.getPhysicalName());
        r.add(MeasurableGas.CARBON_DIOXIDE.getPhysicalName());

        return r;
    }

    @Override
    public List<String> getSubstanceNames() {
        List<String> r = new ArrayList<String>();

        r.add(MeasurableGas.CARBON_MONOXIDE.getName());
        r.add(MeasurableGas.OXYGEN.getName());
        r.add(MeasurableGas.METHANE.getName());
        r.add(MeasurableGas.CARBON_DIOXIDE.getName());

        return r;
    }

    @Override
    public ValueAtTimeI doCalculation(ValueAtTimeI[] inputs) {
        ValueAtTimeI r = null;
        
        // Positions 0 to 3 must hold CO, O2, CH4 and CO2, as orderInputs and doIdxCalculation lay
        // them out.
        ValueAtTimeI vCarbonMon  = inputs[0];
        ValueAtTimeI vOxygen  = inputs[1];
        ValueAtTimeI vMethane    = inputs[2];
        ValueAtTimeI vCarbonDiox = inputs[3];
        
        // If any reading is missing, r stays null, and null is returned instead of a value flagged
        // as being in error.
        if (vCarbonMon == null || vOxygen == null || vMethane == null || vCarbonDiox == null) {
            // do nuthin'
        } else {
            // The result takes its timestamp from the CO reading.
            r = createValueAtTime(vCarbonMon.atTime(), "Fresh Air Graham's calc result");
            
            // If any input has a comms error, the result carries that flag and no value, and no
            // calculation is tried.
            if (anyInCommsError(new ValueAtTimeI[]{vCarbonMon, vOxygen, vMethane, vCarbonDiox})) {
                r.setInCommsError();
                r.setReadingProperties(domainFactory.newReadingProperties(false));
            } else {
                NameValueI[] values = new NameValueI[4];
                
                // Each value keeps its reading's in-error flag.
                values[0] = domainFactory.newNameValue(vCarbonMon.getValue(), vCarbonMon.getReadingProperties().isInError());
                values[1] = domainFactory.newNameValue(vOxygen.getValue(), vOxygen.getReadingProperties().isInError());
                values[2] = domainFactory.newNameValue(vMethane.getValue(), vMethane.getReadingProperties().isInError());
                values[3] = domainFactory.newNameValue(vCarbonDiox.getValue(), vCarbonDiox.getReadingProperties().isInError());
                
                BigDecimal calcResult = chkCalculate(values);
                
                // Both branches set the same reading properties; only the presence of a value
                // differs.
                if (calcResult == null) {
                    r.setReadingProperties(domainFactory.newReadingProperties(false));
                } else {
                    r.setValue(calcResult);
                    r.setReadingProperties(domainFactory.newReadingProperties(false));
                }
                
                pr("...", showIt());
                if (calcResult != null) {
                    pr("... ID: " + id + ", ENOUGH data for Fresh Air " +
                            "Graham's doCalculation() to return " + r.getValue().toPlainString(), showIt());
                } else {
                    pr("... ID: " + id + ", ENOUGH data for Fresh Air, " +
                            "YET NULL! for Graham's doCalculation()", showIt());
                }
            }
        }
        
        // r may still be null here, and string concatenation then prints "null".
        pr("ID: " + id + " Fresh Air Graham's doCalculation() to return " + r, showIt());
        
        return r;
    }

    @Override
    public ValueAtTimeI doIdxCalculation(int idx) {
        ValueAtTimeI[] inputs = new ValueAtTimeI[4];

        // Uses the same order as orderInputs, so doCalculation finds each gas at its fixed
        // position.
        inputs[0] = assignCompoundInput(MeasurableGas.CARBON_MONOXIDE, idx);
        inputs[1] = assignCompoundInput(MeasurableGas.OXYGEN, idx);
        inputs[2] = assignCompoundInput(MeasurableGas.METHANE, idx);
        inputs[3] = assignCompoundInput(MeasurableGas.CARBON_DIOXIDE, idx);

        return doCalculation(inputs);
    }

    @Override
    public BigDecimal calculate(NameValueI[] values) {
        BigDecimal r = null;

        // The array must have exactly four elements. A null array or a null element throws before
        // any value is read.
        Assert.isTrue(values.length == 4);

        BigDecimal carbonMonoxide = values[0].getValue();
        BigDecimal oxygen = values[1].getValue();
        BigDecimal methane = values[2].getValue();
        BigDecimal carbonDioxide = values[3].getValue();

        // If any gas value is null, r stays null and nothing is computed. Example: CO 100 ppm, O2
        // 20, CH4 0 and CO2 0.1 give a remaining-gas total of 79.89. k times 79.89, minus 20, is
        // about 1.181. 100 / 1.181 times CO's 0.00999 percent above fresh air gives about 0.846.
        if (!(carbonMonoxide == null || oxygen == null || methane == null || carbonDioxide == null)) {
            pr("1---------", showIt());
            pr("For Fresh Air doGrahamsCalc():", showIt());
            pr("carbonMonoxide (ppm): " + carbonMonoxide.toPlainString(), showIt());
            pr("oxygen: " + oxygen.toPlainString(), showIt());
            pr("methane: " + methane.toPlainString(), showIt());
            pr("carbonDioxide: " + carbonDioxide.toPlainString(), showIt());
            
            r = doGrahamsFreshCalc(carbonMonoxide, oxygen, methane, carbonDioxide);
        }

        if (r != null) {
            // Rounds half up to 12 decimal places, the same scale that perform already applies.
            r = r.setScale(12, RoundingMode.HALF_UP);
        }
        pr("ID: " + id + " Grahams, calculate() result: " + r, showIt());
        pr("---------", showIt());
        
        return r;
    }
    
    private BigDecimal doGrahamsFreshCalc(BigDecimal carbonMonoxide, BigDecimal oxygen,
                                          BigDecimal methane, BigDecimal carbonDioxide) {
        pr("2---------", showIt());
        pr("For Fresh Air doGrahamsCalc():", showIt());
        pr("carbonMonoxide (ppm): " + carbonMonoxide.toPlainString(), showIt());
        pr("oxygen: " + oxygen.toPlainString(), showIt());
        pr("methane: " + methane.toPlainString(), showIt());
        pr("carbonDioxide: " + carbonDioxide.toPlainString(), showIt());
        
        return enshamGrahamsFreshAirCalculator.perform(carbonMonoxide, oxygen, methane, carbonDioxide);
    }

    /** {@inheritDoc} */
    @Override
    public ValueAtTimeI[] orderInputs(NameValueAtTimeI[] inputs) {
        // Maps named readings into the fixed order CO, O2, CH4, CO2 and returns each entry's
        // value.
        ValueAtTimeI[] rInputs = new ValueAtTimeI[4];

        Assert.isTrue(inputs.length == 4, "Expected 4 inputs for GrahamsCalc but got " + inputs.length);

        // Both spellings are accepted, and the underscore form is tried first.
        int idx = valueFactory.indexOf(inputs, "Carbon_Monoxide");
        if (idx < 0) {
            idx = valueFactory.indexOf(inputs, "Carbon Monoxide");
        }
        Assert.isFalse(idx < 0, "Can't find Carbon_Monoxide/Carbon Monoxide in: " +
            Utils.stringifyArray(inputs));
        int IdxCarbonMonoxide = idx;

        // Oxygen and Methane are looked up under one name only; a miss fails the assert with no
        // message.
        idx = valueFactory.indexOf(inputs, "Oxygen");
        Assert.isFalse(idx < 0);
        int IdxOxygen = idx;

        idx = valueFactory.indexOf(inputs, "Methane");
        Assert.isFalse(idx < 0);
        int idxMethane = idx;

        idx = valueFactory.indexOf(inputs, "Carbon_Dioxide");
        if (idx < 0) {
            idx = valueFactory.indexOf(inputs, "Carbon Dioxide");
        }
        Assert.isFalse(idx < 0, "Can't find Carbon_Dioxide/Carbon Dioxide in: " +
            Utils.stringifyArray(inputs));
        int idxCarbonDioxide = idx;
        
        rInputs[0] = inputs[IdxCarbonMonoxide].getValue();
        rInputs[1] = inputs[IdxOxygen].getValue();
        rInputs[2] = inputs[idxMethane].getValue();
        rInputs[3] = inputs[idxCarbonDioxide].getValue();

        return rInputs;
    }
    
    /**
     * Returns false, so every pr call in this class prints nothing.
     */
    private boolean showIt() {
        return false;
    }
    
    private static void pr(String s, boolean disp) {
        if (disp) {
            Err.pr(s);
        }
    }
    
}
