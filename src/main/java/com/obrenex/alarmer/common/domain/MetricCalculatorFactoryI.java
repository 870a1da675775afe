package com.obrenex.alarmer.common.domain;

public interface MetricCalculatorFactoryI {

	/**
	 * Builds the calculators for one point. The flags are passed through, covering wet labelling,
	 * PPM states, period averages and map points.
	 */
	Calculators createMetricCalculators(CalcPointI calcPoint,
			boolean labelBinaryAsWet, boolean PPMScaredStates,
			boolean forPeriodAverages, boolean isMapPoint);

	boolean isFreshAirGrahams(String physicalSubstance);

	AllSubstancesI newAllGasesInstance();

	/**
	 * Fixed accessors for individual gases.
	 */
	MeasurableGasI getMETHANEMeasurableGas(); // FIXME Won't be necessary

	MeasurableGasI getOXYGENMeasurableGas(); // FIXME Won't be necessary
	
	MeasurableGasI getCARBON_DIOXIDEMeasurableGas();

	MeasurableGasI getCARBON_MONOXIDEMeasurableGas();

	MeasurableGasI getNITROGENMeasurableGas(); // FIXME Won't be necessary

	MeasurableGasI getHYDROGENMeasurableGas();
	
	MeasurableGasI getTEMPERATUREMeasurableGas();
	
	MeasurableGasI getAIR_VELOCITYMeasurableGas();
	
	MeasurableGasI getBAROMETRIC_PRESSUREMeasurableGas();

	GasesRawDataProviderI newGasesRawDataProvider();

	/**
	 * Looks a gas up by name instead of through the fixed accessors.
	 */
	MeasurableGasI getMeasurableGasByName(String metricSubstance);

}
