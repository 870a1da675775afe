package com.obrenex.alarmer.common.domain;

public interface MetricCalculatorFactoryI {

	/**
	 * Builds the calculators for one point. The flags are passed through, covering sampling, full
	 * detail, explosibility and fresh air.
	 */
	Calculators createMetricCalculators(CalcPointI calcPoint,
			boolean sampling, boolean fullDetail,
			boolean withExplosibility, boolean withFreshAir);

	boolean isFreshAirGrahams(String customerName);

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
