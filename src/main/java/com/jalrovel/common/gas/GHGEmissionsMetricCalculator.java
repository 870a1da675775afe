/*
 * Computes one greenhouse-gas emissions figure for a sample point from five readings: methane,
 * carbon dioxide, temperature, barometric pressure, and either air velocity or air quantity,
 * chosen once by the haveAirQuantity flag. Readings reach doCalculation ready-ordered through
 * orderInputs, or gathered by index in doIdxCalculation, always in that same five-slot order.
 * doCalculation screens out missing or comms-failed readings and hands the values to the inherited
 * chkCalculate. The overridden calculate feeds the same conditions to two NGEREmissionsCalculator
 * instances, one per gas, and sums their results. Those calculators are built lazily on the first
 * calculate from the sample point's diameter and the barometric pressure metric's units, so
 * setClientSamplePoint must come before any calculation.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.CalcPointI;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.MetricCalculatorI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.NameValueAtTimeI;
import com.obrenex.alarmer.common.domain.NameValueI;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.UnitsEnum;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Metric calculator for the greenhouse-gas emissions metric, whose fifth input is air velocity or
 * air quantity depending on how it was constructed.
 */
public class GHGEmissionsMetricCalculator extends MetricCalculator 
   {
    /**
     * Null until the first calculate call builds it in getEmissionsCalculator, then reused for
     * every later calculation. setClientSamplePoint asserts it is still null, because its diameter
     * comes from the sample point.
     */
    private BothCalculators bothCalculators;
    /**
     * Fixed at construction; it selects the fifth substance in the name lists and in both
     * input-ordering paths, and whether air velocity or air quantity is passed on to the emissions
     * calculators.
     */
    private final boolean haveAirQuantity;
    
    /**
     * Gates the pr debug output at the end of the file.
     */
    private static final boolean DEBUG = false;
    
    /**
     * Pairs a methane calculator with a carbon dioxide calculator that share one diameter and one
     * unit setting. Each perform overwrites the three public result fields, so callers must read
     * them before the next perform.
     */
    public final static class BothCalculators
       {
        public static final String METHANE = "Methane";
        public static final String CARBON_DIOXIDE = "Carbon Dioxide";
        
        private final NGEREmissionsCalculator emissionsCalculatorForMethane;
        private final NGEREmissionsCalculator emissionsCalculatorForCarbonDioxide;
        public BigDecimal methaneResult, carbonDioxideResult, bothResult;
        
        public BothCalculators(final BigDecimal diameter, final UnitsEnum measuredUnits)
           {
            this.emissionsCalculatorForMethane  = new NGEREmissionsCalculator(METHANE, diameter, measuredUnits);
            this.emissionsCalculatorForCarbonDioxide = new NGEREmissionsCalculator(CARBON_DIOXIDE, diameter, measuredUnits);
           }
            
        /**
         * The argument order here puts barometric pressure before temperature, unlike the
         * five-slot input order used elsewhere in the class. Both gases get the same pressure, air
         * and temperature values, and calculate passes null for whichever of air velocity or air
         * quantity is not in use. bothResult is the plain sum, e.g. a methane result of 2.5 and a
         * carbon dioxide result of 0.75 give 3.25.
         */
        public void perform(BigDecimal methane, BigDecimal carbonDioxide, BigDecimal barometricPressure, BigDecimal airVelocity, BigDecimal airQuantity, BigDecimal temperature)
           {
            this.methaneResult = this.emissionsCalculatorForMethane.perform(methane, barometricPressure, airVelocity, airQuantity, temperature);
            this.carbonDioxideResult = this.emissionsCalculatorForCarbonDioxide.perform(carbonDioxide, barometricPressure, airVelocity, airQuantity, temperature);
            
            this.bothResult = this.methaneResult.add(this.carbonDioxideResult);
           }
       }
    
    /**
     * Always registers under GasMetricsInfo.greenhouseOverload and passes the remaining flags and
     * factories straight to the superclass.
     */
    GHGEmissionsMetricCalculator(boolean isolated, boolean usingTwo, boolean hidden, 
                                 boolean haveAirQuantity, ValueAtTimeFactoryI valueAtTimeFactory, PerformanceInfoHolderI performanceInfoHolder, 
                                 DomainFactoryI domainFactory, MetricsInfoI metricsInfo)
       {
        super(GasMetricsInfo.greenhouseOverload, isolated, usingTwo, hidden, valueAtTimeFactory, performanceInfoHolder, domainFactory, metricsInfo);
        this.haveAirQuantity = haveAirQuantity;
       }
    
    /**
     * Reports a null result from calculate as acceptable whatever the parameters. calculate
     * returns null whenever any of the five values is null.
     */
    @Override
    protected boolean nullCalculateResultOkay(NameValueI[] parameters)
       {
        return true;
       }
    
    /**
     * The five physical names are in the same slot order that doIdxCalculation and orderInputs
     * fill: methane, carbon dioxide, temperature, barometric pressure, then air velocity or air
     * quantity. Only that last entry depends on haveAirQuantity.
     */
    @Override
    public List<String> getPhysicalSubstanceNames()
       {
        List list = new ArrayList();
        if( !this.haveAirQuantity )
           {
            list.add(MeasurableGas.METHANE.getPhysicalName());
            list.add(MeasurableGas.CARBON_DIOXIDE.getPhysicalName());
            list.add(MeasurableGas.TEMPERATURE.getPhysicalName());
            list.add(MeasurableGas.BAROMETRIC_PRESSURE.getPhysicalName());
            list.add(MeasurableGas.AIR_VELOCITY.getPhysicalName());
           }
        else
           {
            list.add(MeasurableGas.METHANE.getPhysicalName());
            list.add(MeasurableGas.CARBON_DIOXIDE.getPhysicalName());
            list.add(MeasurableGas.TEMPERATURE.getPhysicalName());
            list.add(MeasurableGas.BAROMETRIC_PRESSURE.getPhysicalName());
            list.add(MeasurableGas.AIR_QUANTITY.getPhysicalName());
           }
        return list;
       }
    
    /**
     * Same order and the same flag rule as getPhysicalSubstanceNames, but uses getName rather than
     * getPhysicalName.
     */
    @Override
    public List<String> getSubstanceNames()
       {
        List list = new ArrayList();
        if( !this.haveAirQuantity )
           {
            list.add(MeasurableGas.METHANE.getName());
            list.add(MeasurableGas.CARBON_DIOXIDE.getName());
            list.add(MeasurableGas.TEMPERATURE.getName());
            list.add(MeasurableGas.BAROMETRIC_PRESSURE.getName());
            list.add(MeasurableGas.AIR_VELOCITY.getName());
           }
        else
           {
            list.add(MeasurableGas.METHANE.getName());
            list.add(MeasurableGas.CARBON_DIOXIDE.getName());
            list.add(MeasurableGas.TEMPERATURE.getName());
            list.add(MeasurableGas.BAROMETRIC_PRESSURE.getName());
            list.add(MeasurableGas.AIR_QUANTITY.getName());    
           }
        return list;
       }
    
    /**
     * Must run before the first calculation, because the assertion fails once the emissions
     * calculators exist. Without point attributes, no diameter is available, so a reason is
     * recorded. getEmissionsCalculator later asserts that no such reason exists.
     */
    @Override
    public void setClientSamplePoint(final CalcPointI clientSamplePoint)
       {
        Assert.isTrue( this.bothCalculators == null );
        super.setClientSamplePoint(clientSamplePoint);
        if( clientSamplePoint.getPointAttributes() == null )
           this.setReasonCantUse("No way of finding out temperature and diameter constants");
       }
    
    /**
     * Builds the calculator pair on first use. The measurement units come from the sample point's
     * barometric pressure metric calculator and the diameter from the point attributes.
     */
    private BothCalculators getEmissionsCalculator()
       {
        if( this.bothCalculators == null )
           {
            final CalcPointI samplePoint = this.getClientSamplePoint();
            
            MetricCalculatorI baro = samplePoint.getEitherMetricCalculator(MeasurableGas.BAROMETRIC_PRESSURE.getName());
            // When no barometric pressure calculator is found, the metrics of every visible and
            // hidden calculator are printed before Err.error reports the missing one, to show what
            // the point does carry.
            if( baro == null )
               {
                List calcs = samplePoint.getVisibleMetricCalculators();
                for( int i = 0; i < calcs.size(); i++ )
                    {
                     MetricCalculatorI m = (MetricCalculatorI) calcs.get(i);
                     Err.pr("visible: " + m.getMetric());
                    }
                calcs = samplePoint.getHiddenMetricCalculators();
                for( int i = 0; i < calcs.size(); i++ )
                    {
                     MetricCalculatorI m = (MetricCalculatorI) calcs.get(i);
                     Err.pr("hidden" + m.getMetric());
                    }
                Err.error("Not found MetricCalculatorI for " + MeasurableGas.BAROMETRIC_PRESSURE.getName());
               }
            // Both gas calculators use these barometric pressure units.
            final UnitsEnum measuredUnits = baro.getMetric().getUnitsEnum();
            
            final String reasonCantUse = this.getReasonCantUse();
            // Fails here with the reason recorded earlier, such as the missing point attributes
            // from setClientSamplePoint.
            Assert.isTrue( reasonCantUse == null, reasonCantUse );
            this.bothCalculators = new BothCalculators(samplePoint.getPointAttributes().getUpcastDiameter(), measuredUnits);
           }
        return this.bothCalculators;
       }
    
    /**
     * Inputs are positional, in the same order that orderInputs and doIdxCalculation build. If any
     * of the five is null, no result object is made and null is returned. If any is in comms
     * error, the result carries that flag and no value.
     */
    @Override
    public ValueAtTimeI doCalculation(final ValueAtTimeI[] inputs)
       {
        ValueAtTimeI resultValue = null;
        final ValueAtTimeI methane = inputs[0], carbonDioxide = inputs[1], temperature = inputs[2], 
                         barometricPressure = inputs[3];
        
        if( !this.haveAirQuantity )
           {
            final ValueAtTimeI airVelocity = inputs[4];
            if( methane != null && carbonDioxide != null && temperature != null && barometricPressure != null && airVelocity != null )
               {
                // The result takes its timestamp from the methane reading.
                resultValue = this.createValueAtTime(methane.atTime(), "GHG Emissions calc result no air quantity");
                if( anyInCommsError(new ValueAtTimeI[]{methane, carbonDioxide, temperature, barometricPressure, airVelocity}) )
                   {
                    resultValue.setInCommsError();
                    resultValue.setReadingProperties(this.domainFactory.newReadingProperties(false));
                   }
                else
                   {
                    // Each value travels with its own reading's in-error flag.
                    final NameValueI[] inputData = new NameValueI[5];
                    inputData[0] = this.domainFactory.newNameValue(methane.getValue(), methane.getReadingProperties().isInError());
                    inputData[1] = this.domainFactory.newNameValue(carbonDioxide.getValue(), carbonDioxide.getReadingProperties().isInError());
                    inputData[2] = this.domainFactory.newNameValue(temperature.getValue(), temperature.getReadingProperties().isInError());
                    inputData[3] = this.domainFactory.newNameValue(barometricPressure.getValue(), barometricPressure.getReadingProperties().isInError());
                    inputData[4] = this.domainFactory.newNameValue(airVelocity.getValue(), airVelocity.getReadingProperties().isInError());
                    final BigDecimal result = this.chkCalculate(inputData);
                    // A null result leaves the value unset. The reading properties are set in
                    // every branch where a result object exists.
                    if( result == null )
                       {
                        resultValue.setReadingProperties(this.domainFactory.newReadingProperties(false));
                       }
                    else
                       {
                        resultValue.setValue(result);
                        resultValue.setReadingProperties(this.domainFactory.newReadingProperties(false));
                       }
                   }
               }
           }
        else
           {
            // Mirrors the air-velocity branch above, with air quantity in slot four.
            final ValueAtTimeI airQuantity = inputs[4];
            if( methane != null && carbonDioxide != null && temperature != null && barometricPressure != null && airQuantity != null )
               {
                resultValue = this.createValueAtTime(methane.atTime(), "GHG Emissions calc result with air quantity");
                if( anyInCommsError(new ValueAtTimeI[]{methane, carbonDioxide, temperature, barometricPressure, airQuantity}) )
                   {
                    resultValue.setInCommsError();
                    resultValue.setReadingProperties(this.domainFactory.newReadingProperties(false));
                   }
                else
                   {
                    final NameValueI[] inputData = new NameValueI[5];
                    inputData[0] = this.domainFactory.newNameValue(methane.getValue(), methane.getReadingProperties().isInError());
                    inputData[1] = this.domainFactory.newNameValue(carbonDioxide.getValue(), carbonDioxide.getReadingProperties().isInError());
                    inputData[2] = this.domainFactory.newNameValue(temperature.getValue(), temperature.getReadingProperties().isInError());
                    inputData[3] = this.domainFactory.newNameValue(barometricPressure.getValue(), barometricPressure.getReadingProperties().isInError());
                    inputData[4] = this.domainFactory.newNameValue(airQuantity.getValue(), airQuantity.getReadingProperties().isInError());
                    final BigDecimal result = this.chkCalculate(inputData);
                    if( result == null )
                       {
                        resultValue.setReadingProperties(this.domainFactory.newReadingProperties(false));
                       }
                    else
                       {
                        resultValue.setValue(result);
                        resultValue.setReadingProperties(this.domainFactory.newReadingProperties(false));
                       }
                   }
               }
           } // of have air quantity == true
        // The message string is built even when DEBUG is off; only the printing is skipped.
        pr("GHG: " + resultValue);
        return resultValue;
       }
    
    /**
     * Gathers the five readings at one index in the five-slot order and delegates to
     * doCalculation.
     */
    @Override
    public ValueAtTimeI doIdxCalculation(final int idx)
       {
        final ValueAtTimeI[] inputs = new ValueAtTimeI[5];
        inputs[0] = this.assignCompoundInput(MeasurableGas.METHANE, idx);
        inputs[1] = this.assignCompoundInput(MeasurableGas.CARBON_DIOXIDE, idx);
        inputs[2] = this.assignCompoundInput(MeasurableGas.TEMPERATURE, idx);
        inputs[3] = this.assignCompoundInput(MeasurableGas.BAROMETRIC_PRESSURE, idx);
        if( !this.haveAirQuantity )
            inputs[4] = this.assignCompoundInput(MeasurableGas.AIR_VELOCITY, idx);
        else
            inputs[4] = this.assignCompoundInput(MeasurableGas.AIR_QUANTITY, idx);
        return this.doCalculation(inputs);
       }
    
    /**
     * The calculator pair is fetched before the null checks, so even an all-null call needs a
     * usable sample point. If any value is null, the result is null. Otherwise the sum of the two
     * gas results is rounded to 12 decimal places, half up; for example, 3.1234567890125 becomes
     * 3.123456789013.
     */
    @Override
    public BigDecimal calculate(NameValueI[] inputs)
       {
        BigDecimal result = null;
        Assert.isTrue( inputs.length == 5 );
        final BigDecimal methane = inputs[0].getValue();
        final BigDecimal carbonDioxide = inputs[1].getValue();
        final BigDecimal temperature = inputs[2].getValue();
        final BigDecimal barometricPressure = inputs[3].getValue();
        
        final BothCalculators bothCalculators = this.getEmissionsCalculator();
        if( !this.haveAirQuantity )
           {
            final BigDecimal airVelocity = inputs[4].getValue();
            if( methane != null && carbonDioxide != null && temperature != null && barometricPressure != null && airVelocity != null )
               {
                // Air quantity is passed as null in the air-velocity mode.
                bothCalculators.perform(methane, carbonDioxide, barometricPressure, airVelocity, null, temperature);
                result = bothCalculators.bothResult;
               }
           }
        else
           {
            final BigDecimal airQuantity = inputs[4].getValue();
            if( methane != null && carbonDioxide != null && temperature != null && barometricPressure != null && airQuantity != null )
               {
                // Air velocity is passed as null in the air-quantity mode.
                bothCalculators.perform(methane, carbonDioxide, barometricPressure, null, airQuantity, temperature);
                result = bothCalculators.bothResult;
               }
           }
        if( result != null )
           {
            result = result.setScale(12, BigDecimal.ROUND_HALF_UP);
           }
        return result;
       }
    
    /**
     * Orders the inputs as methane, carbon dioxide, temperature, barometric pressure and
     * air velocity or air quantity.
     */
    @Override
    public ValueAtTimeI[] orderInputs(NameValueAtTimeI[] currentComponents)
       {
        // Exactly five components are required, and each lookup below must succeed or its
        // assertion fails.
        Assert.isTrue( currentComponents.length == 5 );
        final ValueAtTimeI ordered[] = new ValueAtTimeI[5]; 
        
        if( !this.haveAirQuantity )
           {
            int idx = this.valueFactory.indexOf(currentComponents, "Methane");
            Assert.isFalse( idx < 0 );
            // The two-word substances are looked up by their underscore spelling first, then by
            // the spaced one. Methane and Temperature are looked up under one spelling only.
            int idx2 = this.valueFactory.indexOf(currentComponents, "Carbon_Dioxide");
            if( idx2 < 0 )
               idx2 = this.valueFactory.indexOf(currentComponents, "Carbon Dioxide");
            Assert.isFalse( idx2 < 0, "Can't find Carbon_Dioxide/Carbon Dioxide in: " + Utils.stringifyArray(currentComponents) ); 
            int idx3 = this.valueFactory.indexOf(currentComponents, "Temperature");
            Assert.isFalse( idx3 < 0 );
            int idx4 = this.valueFactory.indexOf(currentComponents, "Barometric_Pressure");
            if( idx4 < 0 )
                idx4 = this.valueFactory.indexOf(currentComponents, "Barometric Pressure");
            Assert.isFalse( idx4 < 0, "Can't find Barometric_Pressure/Barometric Pressure in: " + Utils.stringifyArray(currentComponents) ); 
            int idx5 = this.valueFactory.indexOf(currentComponents, "Air_Velocity");
            if( idx5 < 0 )
                idx5 = this.valueFactory.indexOf(currentComponents, "Air Velocity");
            Assert.isFalse( idx5 < 0, "Can't find Air_Velocity/Air Velocity in: " + Utils.stringifyArray(currentComponents) ); 
            ordered[0] = currentComponents[idx].getValue();
            ordered[1] = currentComponents[idx2].getValue();
            ordered[2] = currentComponents[idx3].getValue();
            ordered[3] = currentComponents[idx4].getValue();
            ordered[4] = currentComponents[idx5].getValue();
           }
        else
           {
            // Same lookups as the air-velocity branch, except that slot four is filled from
            // Air_Quantity or Air Quantity.
            int idx = this.valueFactory.indexOf(currentComponents, "Methane");
            Assert.isFalse( idx < 0 );
            int idx2 = this.valueFactory.indexOf(currentComponents, "Carbon_Dioxide");
            if( idx2 < 0 )
               idx2 = this.valueFactory.indexOf(currentComponents, "Carbon Dioxide");
            Assert.isFalse( idx2 < 0, "Can't find Carbon_Dioxide/Carbon Dioxide in: " + Utils.stringifyArray(currentComponents) ); 
            int idx3 = this.valueFactory.indexOf(currentComponents, "Temperature");
            Assert.isFalse( idx3 < 0 );
            int idx4 = this.valueFactory.indexOf(currentComponents, "Barometric_Pressure");
            if( idx4 < 0 )
                idx4 = this.valueFactory.indexOf(currentComponents, "Barometric Pressure");
            Assert.isFalse( idx4 < 0, "Can't find Barometric_Pressure/Barometric Pressure in: " + Utils.stringifyArray(currentComponents) ); 
            int idx5 = this.valueFactory.indexOf(currentComponents, "Air_Quantity");
            if( idx5 < 0 )
                idx5 = this.valueFactory.indexOf(currentComponents, "Air Quantity");
            Assert.isFalse( idx5 < 0, "Can't find Air_Quantity/Air Quantity in: " + Utils.stringifyArray(currentComponents) ); 
            ordered[0] = currentComponents[idx].getValue();
            ordered[1] = currentComponents[idx2].getValue();
            ordered[2] = currentComponents[idx3].getValue();
            ordered[3] = currentComponents[idx4].getValue();
            ordered[4] = currentComponents[idx5].getValue();
           }
        return ordered;
       }
    
    /**
     * Always true for this metric, whatever the flag or the inputs.
     */
    @Override
    public boolean requireAveragesForPhysicalSubstances()
       {
        return true;
       }
    //=========================
    // Utility Methods... 
    //=========================
    
    private static void pr(final String s)
       {
        // Prints only when DEBUG is true.
        if( DEBUG ) Err.pr(s);
       }
   }
