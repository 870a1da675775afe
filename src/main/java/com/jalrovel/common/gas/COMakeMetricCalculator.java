/*
 * Computes the CO Make metric from one carbon monoxide reading and one air quantity reading.
 * orderInputs arranges the named inputs with CO at index 0 and air quantity at index 1, which is
 * the order doIdxCalculation also builds and calculate reads. doCalculation stamps the result with
 * the air quantity's time and flags comms errors from either input. Otherwise it passes both
 * values to the inherited chkCalculate and asserts that any non-null reading has scale 12. Missing
 * inputs are always logged and give a null result, while differing input times are traced only
 * when DEBUG is on.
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

/**
 * CO Make is CO (as a percentage) multiplied by the air quantity and a multiplier of 0.06.
 */
class COMakeMetricCalculator extends MetricCalculator {

	COMakeMetricCalculator( boolean isolated, boolean usingTwo,
			boolean hidden,
			ValueAtTimeFactoryI valueAtTimeFactory, PerformanceInfoHolderI performanceInfo,
			DomainFactoryI domainFactory, MetricsInfoI metricsInfo){
		super( GasMetricsInfo.coMakeOverload, isolated, usingTwo, hidden,
				valueAtTimeFactory, performanceInfo, domainFactory, metricsInfo);
	}

	@Override
	protected boolean nullCalculateResultOkay(NameValueI[] nameValuesUnused){
		// Always true, because calculate returns null whenever either value is missing.
		return true; // okay to be null
	}

	@Override
	public ValueAtTimeI doCalculation( ValueAtTimeI[] compoundInputs){
		ValueAtTimeI calculated = null;
		ValueAtTimeI carbonMonoxide = compoundInputs[ 0];
		ValueAtTimeI airQuantity = compoundInputs[ 1];

		if( carbonMonoxide != null && airQuantity != null){
			// Unlike the CO/CO2 calculator, the result is created before the comms check and takes
			// the air quantity's time.
			calculated = createValueAtTime( airQuantity.atTime(), "CO Make calc result");
			if( anyInCommsError( new ValueAtTimeI[] { carbonMonoxide, airQuantity})){
				calculated.setInCommsError();
				calculated.setReadingProperties( domainFactory.newReadingProperties( false));
			}else{
				// Differing timestamps are only traced; the calculation still goes ahead using
				// both values.
				if( carbonMonoxide.atTime().getTime() != airQuantity.atTime().getTime()){
					pr( "CO time: " + carbonMonoxide.formatAtTime());
					pr( "AV time: " + airQuantity.formatAtTime());
				}


				NameValueI[] value2sArray = new NameValueI[ 2];
				value2sArray[ 0] = domainFactory.newNameValue(
						carbonMonoxide.getValue(), carbonMonoxide.getReadingProperties().isInError());
				value2sArray[ 1] = domainFactory.newNameValue(
						airQuantity.getValue(), airQuantity.getReadingProperties().isInError());

				BigDecimal reading = chkCalculate( value2sArray);
				if( reading == null){
					calculated.setReadingProperties( domainFactory.newReadingProperties( false));
				}else{
					// calculate always returns scale 12, so changing its rounding scale would make
					// this assertion fail.
					Assert.isTrue( reading.scale() == 12);
					calculated.setValue( reading);
					calculated.setReadingProperties( domainFactory.newReadingProperties( false));
				}
			}
		}else{
			// Missing inputs are logged through Err.pr whatever DEBUG is set to, and null is
			// returned.
			Err.pr( "carbonMonoxide: " + carbonMonoxide);
			Err.pr( "airQuantity: " + airQuantity);
			Err.pr( "Not enough data for CO Make calculation");
		}
		pr( "CO Make to return: " + calculated);
		return calculated;
	}

	@Override
	public ValueAtTimeI doIdxCalculation( int idx){
		ValueAtTimeI[] compoundInputs = new ValueAtTimeI[ 2];
		compoundInputs[ 0] = assignCompoundInput( MeasurableGas.CARBON_MONOXIDE, idx);
		compoundInputs[ 1] = assignCompoundInput( MeasurableGas.AIR_QUANTITY, idx);
		return doCalculation( compoundInputs);
	}

	@Override
	public BigDecimal calculate( NameValueI[] grp){
		BigDecimal result = null;
		Assert.isTrue( grp.length == 2);

		BigDecimal carbonMonoxidePPM = grp[ 0].getValue();
		BigDecimal airQuantityM3PerSec = grp[ 1].getValue();

		if( carbonMonoxidePPM != null && airQuantityM3PerSec != null) {
			// The scale of this constant does not matter, because the final setScale sets the
			// result's scale. For example, if coToPercent gives 0.001 and air quantity is 50, then
			// 0.001 × 50 × 0.06 = 0.003, which is returned as 0.003000000000.
			BigDecimal constant = Utils.createBigDecimal( "0.06", 2);
			result =
					CalcUtils.coToPercent( carbonMonoxidePPM)
					.multiply( airQuantityM3PerSec).
					multiply( constant).setScale( 12, BigDecimal.ROUND_HALF_UP);
		}else{
			// Each null value is logged on its own, and the result stays null.
			if( carbonMonoxidePPM == null){
				Err.pr( "carbonMonoxidePPM == null");
			}
			if( airQuantityM3PerSec == null){
				Err.pr( "airQuantity == null");
			}
		}
		return result;
	}
	private static void pr( String s){ if( DEBUG) Err.pr( s); }
	private static final boolean DEBUG = false;

	@Override
	public ValueAtTimeI[] orderInputs( NameValueAtTimeI[] unparsed){
		// Exactly two inputs are required, and the message reports the actual count.
		Assert.isTrue( unparsed.length == 2, "Inputs is not length 2 but " + unparsed.length);

		ValueAtTimeI[] orderedInputs = new ValueAtTimeI[ 2];

		int carbonMonoxideIdx = valueFactory.indexOf(
				unparsed, "Carbon_Monoxide");
		if( carbonMonoxideIdx < 0){
			carbonMonoxideIdx
					= valueFactory.indexOf( unparsed, "Carbon Monoxide");
		}
		Assert.isFalse( carbonMonoxideIdx < 0, "Can't find Carbon_Monoxide/Carbon Monoxide in: " + Utils.stringifyArray(unparsed));


		// Air quantity is looked up as Air_Quantity first, then as Air Quantity. If neither is
		// found, the assertion below fails.
		int airQuantityIdx = valueFactory.indexOf(
				unparsed, "Air_Quantity");
		if( airQuantityIdx < 0){
			airQuantityIdx = valueFactory.indexOf( unparsed, "Air Quantity");
		}
		Assert.isFalse( airQuantityIdx < 0, "Can't find Air_Quantity/Air Quantity in: " + Utils.stringifyArray(unparsed));

		// Only the values are kept, in the CO-then-air-quantity order that calculate reads by
		// position.
		orderedInputs[ 0] = unparsed[ carbonMonoxideIdx].getValue();
		orderedInputs[ 1] = unparsed[ airQuantityIdx].getValue();

		return orderedInputs;
	}
}
