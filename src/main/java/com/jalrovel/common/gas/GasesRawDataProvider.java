package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.GasesRawDataProviderI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;
import com.obrenex.common.utils.datagen.OnLast;
import com.obrenex.common.utils.datagen.RawDataValues;
import com.obrenex.common.utils.datagen.Start;

import java.math.BigDecimal;

/**
 * Serves generated readings for five gases from fixed value sequences, keyed by metric name.
 */
class GasesRawDataProvider implements GasesRawDataProviderI
   {
    /**
     * Each sequence holds thirteen two-decimal values, and hydrogenFactors repeats methaneFactors
     * exactly. Every provider instance builds its own copies.
     */
    private RawDataValues // Gases Alarm Constants
                          methaneFactors               = new RawDataValues(GasMetricsInfo.methaneOverload.getName(),         new Object[]{Utils.createDecimal(0.12D, 2), Utils.createDecimal(0.13D, 2), Utils.createDecimal(0.14D, 2), Utils.createDecimal(0.15D, 2), Utils.createDecimal(0.18D, 2), Utils.createDecimal(0.20D, 2), Utils.createDecimal(0.22D, 2), Utils.createDecimal(0.23D, 2), Utils.createDecimal(0.24D, 2), Utils.createDecimal(0.25D, 2), Utils.createDecimal(0.27D, 2),  Utils.createDecimal(0.48D, 2), Utils.createDecimal(0.49D, 2)}), 
                          hydrogenFactors              = new RawDataValues(GasMetricsInfo.hydrogenOverload.getName(),        new Object[]{Utils.createDecimal(0.12D, 2), Utils.createDecimal(0.13D, 2), Utils.createDecimal(0.14D, 2), Utils.createDecimal(0.15D, 2), Utils.createDecimal(0.18D, 2), Utils.createDecimal(0.20D, 2), Utils.createDecimal(0.22D, 2), Utils.createDecimal(0.23D, 2), Utils.createDecimal(0.24D, 2), Utils.createDecimal(0.25D, 2), Utils.createDecimal(0.27D, 2),  Utils.createDecimal(0.48D, 2), Utils.createDecimal(0.49D, 2)}),
                          oxygenDeprivationFactors     = new RawDataValues(GasMetricsInfo.oxygenDeprivation.getName(),       new Object[]{Utils.createDecimal(20.41D, 2), Utils.createDecimal(20.41D, 2), Utils.createDecimal(20.41D, 2), Utils.createDecimal(20.41D, 2), Utils.createDecimal(20.42D, 2), Utils.createDecimal(20.43D, 2), Utils.createDecimal(20.44D, 2), Utils.createDecimal(20.45D, 2), Utils.createDecimal(20.46D, 2), Utils.createDecimal(20.47D, 2), Utils.createDecimal(20.48D, 2),  Utils.createDecimal(20.49D, 2), Utils.createDecimal(20.50D, 2)}), 
                          carbonDioxideOverloadFactors = new RawDataValues(GasMetricsInfo.carbonDioxideOverload.getName(),   new Object[]{Utils.createDecimal(0.40D, 2),  Utils.createDecimal(0.41D, 2),  Utils.createDecimal(0.42D, 2),  Utils.createDecimal(0.43D, 2),  Utils.createDecimal(0.44D, 2),  Utils.createDecimal(0.45D, 2),  Utils.createDecimal(0.46D, 2),  Utils.createDecimal(0.47D, 2),  Utils.createDecimal(0.48D, 2),  Utils.createDecimal(0.49D, 2),  Utils.createDecimal(0.49D, 2),   Utils.createDecimal(0.49D, 2),  Utils.createDecimal(0.49D, 2)}),
                          carbonMonoxideOverloadFactors= new RawDataValues(GasMetricsInfo.carbonMonoxideOverload.getName(), new Object[]{Utils.createDecimal(1.00D, 2),  Utils.createDecimal(3.10D, 2),  Utils.createDecimal(5.21D, 2),  Utils.createDecimal(6.32D, 2),  Utils.createDecimal(10.49D,2),  Utils.createDecimal(20.52D,2),  Utils.createDecimal(25.67D,2),  Utils.createDecimal(26.73D,2),  Utils.createDecimal(28.90D,2),  Utils.createDecimal(30.11D,2),  Utils.createDecimal(30.31D,2),   Utils.createDecimal(40.47D,2),  Utils.createDecimal(51.48D,2)});
    
    /**
     * Works in two modes. With countFromNextStart true, a fresh Start is taken from
     * Start.getNextStart() and onLast must be null. With it false, start stays null and onLast is
     * required. The substance is matched by identity against the MeasurableGas constants; any
     * other substance, such as temperature, goes to Err.error. OXYGEN is served from the
     * oxygen-deprivation sequence.
     */
    @Override
    public BigDecimal getNum(final MeasurableSubstanceI substance, final OnLast onLast, final boolean countFromNextStart)
       {
        BigDecimal retVal = null;
        
        Start start = null;
        if( countFromNextStart )
           {
            start = Start.getNextStart();
            Assert.isNull(onLast); 
           }
        else
           Assert.isFalse( onLast == null );
        
        if( substance == MeasurableGas.METHANE )
           retVal = this.getNumMethane(start, onLast);
        else if( substance == MeasurableGas.OXYGEN )
           retVal = this.getNumOxygenDeprivation(start, onLast);
        else if( substance == MeasurableGas.CARBON_DIOXIDE )
           retVal = this.getNumCarbonDioxide(start, onLast);
        else if( substance == MeasurableGas.CARBON_MONOXIDE )
           retVal = this.getNumCarbonMonoxide(start, onLast);
        else if( substance == MeasurableGas.HYDROGEN )
           retVal = this.getNumHydrogen(start, onLast);
        else
           Err.error("Yet to setup getting values for " + substance);
        return retVal;
       }
    
    /**
     * Like the four helpers below, it reads one value from its own sequence, given either a start
     * or an onLast, and casts it to BigDecimal. The cast relies on the sequence holding BigDecimal
     * values.
     */
    private BigDecimal getNumMethane(final Start start, final OnLast onLast)
       {
        return (BigDecimal) this.methaneFactors.getValue(start, onLast);
       }
    
    private BigDecimal getNumHydrogen(final Start start, final OnLast onLast)
       {
        return (BigDecimal) this.hydrogenFactors.getValue(start, onLast);
       }
    
    /**
     * Serves the OXYGEN substance.
     */
    private BigDecimal getNumOxygenDeprivation(final Start start, final OnLast onLast)
       {
        return (BigDecimal) this.oxygenDeprivationFactors.getValue(start, onLast);
       }
    
    private BigDecimal getNumCarbonDioxide(final Start start, final OnLast onLast)
       {
        return (BigDecimal) this.carbonDioxideOverloadFactors.getValue(start, onLast);
       }
    
    private BigDecimal getNumCarbonMonoxide(final Start start, final OnLast onLast)
       {
        return (BigDecimal) this.carbonMonoxideOverloadFactors.getValue(start, onLast);
       }
   }
