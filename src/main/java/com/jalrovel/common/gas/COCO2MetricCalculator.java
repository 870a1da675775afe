/*
 * Computes the CO/CO2 ratio metric from one carbon monoxide reading and one carbon dioxide
 * reading. orderInputs picks the two readings out of a named set, accepting either the underscore
 * or the spaced name for each. It puts CO at index 0 and CO2 at index 1, which is the order that
 * doIdxCalculation also builds and that doCalculation and calculate read. doCalculation stamps the
 * result with the CO reading's time and flags a comms error if either input has one. Otherwise it
 * wraps both values and passes them to the inherited chkCalculate.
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

class COCO2MetricCalculator extends MetricCalculator {
	COCO2MetricCalculator( boolean isolated, boolean usingTwo,
			boolean hidden,
			ValueAtTimeFactoryI valueAtTimeFactory, PerformanceInfoHolderI performanceInfo,
			DomainFactoryI domainFactory, MetricsInfoI metricsInfo){
		super( GasMetricsInfo.coco2RatioOverload, isolated, usingTwo, hidden,
				valueAtTimeFactory, performanceInfo, domainFactory, metricsInfo);
	}

	@Override
	protected boolean nullCalculateResultOkay(NameValueI[] nameValuesUnused){
		// Always true for this metric, because calculate returns null whenever either value is
		// null, and also when CO2 is zero while CO is not.
		return true; // okay to be null
	}

	@Override
	public ValueAtTimeI doCalculation( ValueAtTimeI[] compoundInputs)  {
		ValueAtTimeI calculated = null;
		ValueAtTimeI carbonMonoxide = compoundInputs[ 0];
		ValueAtTimeI carbonDioxide = compoundInputs[ 1];

		// If either input is null, no result object is created and null is returned after the
		// debug trace.
		if( carbonMonoxide != null && carbonDioxide != null){
			if( anyInCommsError( new ValueAtTimeI[] { carbonMonoxide, carbonDioxide})){
				// The result takes the CO reading's time; COMakeMetricCalculator uses the air
				// quantity's time instead.
				calculated = createValueAtTime( carbonMonoxide.atTime(), "CO/CO2 calc result");
				calculated.setInCommsError();
				// Every branch sets newReadingProperties(false), so this method never marks the
				// result itself as a reading in error.
				calculated.setReadingProperties( domainFactory.newReadingProperties( false));
			}else{
				calculated = createValueAtTime( carbonMonoxide.atTime(), "CO/CO2 calc result");
				NameValueI[] value2sArray = new NameValueI[ 2];
				value2sArray[ 0] = domainFactory.newNameValue(
						carbonMonoxide.getValue(), carbonMonoxide.getReadingProperties().isInError());
				value2sArray[ 1] = domainFactory.newNameValue(
						carbonDioxide.getValue(), carbonDioxide.getReadingProperties().isInError());

				BigDecimal reading = chkCalculate( value2sArray);
				// A null reading leaves the value unset, but the reading properties are still
				// attached, so callers get a valued object with no number.
				if( reading == null){
					calculated.setReadingProperties( domainFactory.newReadingProperties( false));
				}else{
					calculated.setValue( reading);
					calculated.setReadingProperties( domainFactory.newReadingProperties( false));
				}
			}
		}
		pr( "CO/CO2: <" + calculated + "> from carbonMonoxide: < " + carbonMonoxide + ">, carbonDioxide: <" + carbonDioxide + ">");
		return calculated;
	}

	@Override
	public ValueAtTimeI doIdxCalculation( int idx){
		ValueAtTimeI[] compoundInputs = new ValueAtTimeI[ 2];
		// CO must be at index 0 and CO2 at index 1, because doCalculation and calculate read them
		// by position.
		compoundInputs[ 0] = assignCompoundInput( MeasurableGas.CARBON_MONOXIDE, idx);
		compoundInputs[ 1] = assignCompoundInput( MeasurableGas.CARBON_DIOXIDE, idx);
		return doCalculation( compoundInputs);
	}


	/**
	 * Simple straight division. No multiplier.
	 */
	@Override
	public BigDecimal calculate( NameValueI[] sourceVals){
		BigDecimal result = null;
		Assert.isTrue( sourceVals.length == 2);

		BigDecimal carbonMonoxidePPM = sourceVals[ 0].getValue();
		BigDecimal carbonDioxidePercent = sourceVals[ 1].getValue();

		if( carbonMonoxidePPM != null && carbonDioxidePercent != null) {
			// The ratio is computed to 12 places. For example, 0.005 / 3 gives 0.001666666667.
			if( ! Utils.equalTo( CalcUtils.ZERO, carbonDioxidePercent)){ // can't divide by zero
				// CO is first passed through CalcUtils.coToPercent and then divided by CO2,
				// rounding HALF_UP at 12 decimal places.
				result = CalcUtils.coToPercent( carbonMonoxidePPM).
						divide( carbonDioxidePercent, 12, RoundingMode.HALF_UP);
				// Fixes the scale at 12, the same scale the zero branch below produces, so every
				// non-null result has scale 12.
				result = result.setScale( 12, BigDecimal.ROUND_HALF_UP);
			}else{
				// When both CO and CO2 are zero, the result is zero at scale 12 (0.000000000000)
				// instead of null.
				if( Utils.equalTo( CalcUtils.ZERO, carbonMonoxidePPM)){
					Assert.isTrue( carbonMonoxidePPM.compareTo( CalcUtils.ZERO) == 0);
					Assert.isTrue( carbonDioxidePercent.compareTo( CalcUtils.ZERO) == 0);
					result = CalcUtils.ZERO;
					result = result.setScale( 12, BigDecimal.ROUND_HALF_UP);
				}else{
					// CO2 zero with non-zero CO leaves result null
					Assert.isTrue( carbonMonoxidePPM.compareTo( CalcUtils.ZERO) != 0);
					Assert.isTrue( carbonDioxidePercent.compareTo( CalcUtils.ZERO) == 0);
				}
			}
		}
		return result;
	}
	/**
	 * Tracing happens only while DEBUG is false is changed to true; with DEBUG false, pr prints
	 * nothing.
	 */
	private static void pr( String s){ if( DEBUG) Err.pr( s); }
	private static final boolean DEBUG = false;


	@Override
	public ValueAtTimeI[] orderInputs( NameValueAtTimeI[] unparsed){
		// Exactly two inputs are required; a set with extra entries fails here even if it contains
		// both CO and CO2.
		Assert.isTrue( unparsed.length == 2);

		ValueAtTimeI[] orderedInputs = new ValueAtTimeI[ 2];

		// Each gas is looked up by its underscore name first and then by its spaced name. If
		// neither is found, the assertion fails and prints the inputs.
		int carbonMonoxideIdx = valueFactory.indexOf(
				unparsed, "Carbon_Monoxide");
		if( carbonMonoxideIdx < 0){
			carbonMonoxideIdx
					= valueFactory.indexOf( unparsed, "Carbon Monoxide");
		}
		Assert.isFalse( carbonMonoxideIdx < 0, "Can't find Carbon_Monoxide/Carbon Monoxide in: " + Utils.stringifyArray(unparsed));


		int carbonDioxideIdx = valueFactory.indexOf(
				unparsed, "Carbon_Dioxide");
		if( carbonDioxideIdx < 0){
			carbonDioxideIdx = valueFactory.indexOf( unparsed, "Carbon Dioxide");
		}
		Assert.isFalse( carbonDioxideIdx < 0, "Can't find Carbon_Dioxide/Carbon Dioxide in: " + Utils.stringifyArray(unparsed));

		// Only the value part of each named entry is kept; the names are dropped once the order is
		// fixed.
		orderedInputs[ 0] = unparsed[ carbonMonoxideIdx].getValue();
		orderedInputs[ 1] = unparsed[ carbonDioxideIdx].getValue();
		return orderedInputs;
	}
}
