package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

import java.util.List;

/** Have only one sample point from which a metric can be calculated for a given metric.
* 	Distinct streams of data coming in claiming to be for a substance are taken to be in error.
* 	Contract is to register with measurement the means to fetch down metric.
* Have alpha ID for use to map to SamplePoint
*/
public interface CalcPointI {

	/**
	 * AbstractMetricCalculator passes descriptive strings as the key and treats a null result as
	 * "not displayed".
	 */
	public MapInfoI getMapInfo( String key );
	public int getId();
/**
This direct-sampled subclass has name embedded in it

@return Usually a registration string, low part first, high next */
	public String							getPhysicalName();

	/** The name can be the physical name if never has set a name on the server, that is all
	Highest level does all the get-names */
	public String							getDisplayName();
	/**
	 * tickIndex is the position in the substance's received history that the value is stored at.
	 */
	public abstract void					storeInReceivedHistory( int tickIndex, MeasurableSubstanceI substance, ClientValueI data );

	/** Provide interface to get the metric calculator. Assert not null */
	public MetricCalculatorI 	getEitherMetricCalculator( SimpleMetricI metric );
	/**
	 * Looks a calculator up by metric function name rather than by metric.
	 */
	public MetricCalculatorI 	getEitherMetricCalculator( String metricFn );
	/** Restrict to visible metrics' calculators */
	public MetricCalculatorI 	getVisibleMetricCalculator( String metricFn );
	/** Populate metrics */
	public void							setMetricCalculators( List<MetricCalculatorI> visibleMetrics, List<MetricCalculatorI> hiddenMetrics );

	/**
	 * timeShift is a signed seconds offset from when the calculation is done. isolated is the
	 * calling calculator's flag.
	 */
	public ValueAtTimeI								getSubstanceValue( MeasurableSubstanceI substance, int timeShift, boolean isolated );

	public PointAttributesI					getPointAttributes();

	public List<AttributedSubstanceI>	getSubstancesSampling();
	public List<MetricCalculatorI>			getVisibleMetricCalculators();
	public List<MetricCalculatorI>			getHiddenMetricCalculators();
	public boolean									isNonPhysical();
	public GasSourceTypeI						getGasSourceType();
	public boolean									isAlarmable();

}
