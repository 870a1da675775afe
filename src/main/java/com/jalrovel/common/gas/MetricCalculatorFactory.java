/*
 * Builds the set of metric calculators for one calculation point and hands out the shared
 * MeasurableGas constants. createMetricCalculators passes the instance's four collaborators to the
 * static createMetricCalculatorsS. That method either maps each sampled substance to one of the
 * single-substance calculators nested here, or, when not sampling, builds every calculator
 * outright. In the sampling path a MetricsExpander tallies the substances seen, and its tallies
 * decide whether COMakeMetricCalculator, a Grahams ratio calculator, COCO2MetricCalculator,
 * GHGEmissionsMetricCalculator and ExplosibilityMetricCalculator are added. Every calculator is
 * bound to the calcPoint through setClientSamplePoint before it goes into the visible or hidden
 * pool of the returned Calculators.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.AbstractMetricCalculator;
import com.obrenex.alarmer.common.domain.AllSubstancesI;
import com.obrenex.alarmer.common.domain.AttributedSubstanceI;
import com.obrenex.alarmer.common.domain.CalcPointI;
import com.obrenex.alarmer.common.domain.Calculators;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.GasesRawDataProviderI;
import com.obrenex.alarmer.common.domain.MeasurableGasI;
import com.obrenex.alarmer.common.domain.MetricCalculatorFactoryI;
import com.obrenex.alarmer.common.domain.MetricsInfoI;
import com.obrenex.alarmer.common.domain.PerformanceInfoHolderI;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.util.List;

import static com.jalrovel.common.gas.MeasurableGas.*;

/**
 * Implements MetricCalculatorFactoryI. The instance methods either forward to static code or
 * return shared constants, and the only per-instance state is the four collaborators stored at
 * construction.
 */
public class MetricCalculatorFactory implements MetricCalculatorFactoryI{

	// It provides MetricCalculators inside a Calculators object
	
	private final ValueAtTimeFactoryI valueFactory;
	/**
	 * Like valueFactory above, this field and the next two are handed unchanged to every
	 * calculator constructor; metricsInfo is also queried by name for each substance's metric when
	 * calculators are built.
	 */
	private final PerformanceInfoHolderI performanceFactory;
	private final DomainFactoryI domainFactory;
    private final MetricsInfoI metricsInfo;
   
	private static final boolean DEBUG = false;
	
	/**
	 * Stores the four collaborators as given, with no null checks, so every calculator built later
	 * receives these same references.
	 */
	public static MetricCalculatorFactory newInstance(ValueAtTimeFactoryI valueFactory, PerformanceInfoHolderI performanceFactory,
																					DomainFactoryI domainFactory, MetricsInfoI metricsInfo) {
		return new MetricCalculatorFactory( valueFactory,  performanceFactory, domainFactory,  metricsInfo);
	}
	
	/**
	 * Creates an instance without any factories or metrics info.
	 */
	public static MetricCalculatorFactory newQuickInstance() {
		// All four fields end up null. Only methods that ignore the fields work on such an
		// instance, such as the gas getters, newAllGasesInstance, newGasesRawDataProvider and
		// isFreshAirGrahams. createMetricCalculators would dereference the null metricsInfo as
		// soon as it looks up a metric by name.
		return new MetricCalculatorFactory((ValueAtTimeFactoryI)null,
											(PerformanceInfoHolderI) null,
											(DomainFactoryI)null, (MetricsInfoI) null);
	}

	/**
	 * Private, so instances come only from newInstance or newQuickInstance.
	 */
	private MetricCalculatorFactory(ValueAtTimeFactoryI valueFactory,
									PerformanceInfoHolderI performanceFactory,
									DomainFactoryI domainFactory, MetricsInfoI metricsInfo) {
		this.valueFactory = valueFactory;
		this.performanceFactory = performanceFactory;
		this.domainFactory = domainFactory;
		this.metricsInfo = metricsInfo;
	}
	
	/**
	 * Reads the OXYGEN value from its client sample point at a given index and runs it through the
	 * inherited doCalculation. The constructor only forwards its arguments to MetricCalculator.
	 * The sibling classes below share this shape and differ only in the MeasurableGas constant
	 * they read, except the two carbon calculators, which return the raw read without calling
	 * doCalculation.
	 */
	private static class OxygenMetricCalculator extends MetricCalculator {

		OxygenMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			// doCalculation takes an array of reads, so the single value is wrapped in a
			// one-element array. idx selects the sample and isIsolated() is passed through
			// unchanged to getSubstanceValue.
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(OXYGEN, idx, isIsolated());
			return doCalculation(reads);
		}
	}

	/**
	 * Same pattern as the oxygen calculator, reading METHANE at the requested index.
	 */
	private static class MethaneMetricCalculator extends MetricCalculator {

		MethaneMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
											ValueAtTimeFactoryI valueFactory,
											PerformanceInfoHolderI performanceFactory,
											DomainFactoryI domainFactory, MetricsInfoI metricsInfo
											) {
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(METHANE, idx, isIsolated());
			return doCalculation(reads);
		}
	}

	/**
	 * Same pattern as the oxygen calculator, reading HYDROGEN; the result comes from
	 * doCalculation, not the raw read.
	 */
	private static class HydrogenMetricCalculator extends MetricCalculator {

		HydrogenMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(HYDROGEN, idx,isIsolated());
			return doCalculation(reads);
		}
	}
	
	/**
	 * Same one-read pattern for NITROGEN; the sampling branch below creates it only when a sampled
	 * substance is the NITROGEN constant itself.
	 */
	private static class NitrogenMetricCalculator extends MetricCalculator {

		NitrogenMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(NITROGEN, idx,isIsolated());
			return doCalculation(reads);
		}
	}
	
	/**
	 * Same one-read pattern for AIR_VELOCITY, which also serves as the fallback air source for the
	 * GHG calculator in the sampling branch.
	 */
	private static class AirVelocityMetricCalculator extends MetricCalculator {

	AirVelocityMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
									ValueAtTimeFactoryI valueFactory,
									PerformanceInfoHolderI performanceFactory,
									DomainFactoryI domainFactory, MetricsInfoI metricsInfo
			) {

		super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
	}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(AIR_VELOCITY, idx,isIsolated());
			return doCalculation(reads);
		}
	}
	
	/**
	 * Same one-read pattern for AIR_QUANTITY, the air source the GHG calculator prefers in the
	 * sampling branch.
	 */
	private static class AirQuantityMetricCalculator extends MetricCalculator {

		AirQuantityMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(AIR_QUANTITY, idx,isIsolated());
			return doCalculation(reads);
		}
	}
	
	/**
	 * Same one-read pattern for BAROMETRIC_PRESSURE, one of the inputs the GHG calculator
	 * requires.
	 */
	private static class BarometricPressureMetricCalculator extends MetricCalculator {

		BarometricPressureMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										   ValueAtTimeFactoryI valueFactory,
										   PerformanceInfoHolderI performanceFactory,
										   DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										   ) {
			
			super(metric,  sampling,  fullDetail, hiddenMetric, valueFactory,  performanceFactory,  domainFactory,  metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(BAROMETRIC_PRESSURE, idx,isIsolated());
			return doCalculation(reads);
		}
	}
	
	/**
	 * Same one-read pattern for TEMPERATURE, another required GHG input.
	 */
	private static class TemperatureMetricCalculator extends MetricCalculator {

		TemperatureMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(TEMPERATURE, idx,isIsolated());
			return doCalculation(reads);
		}
	}
	
	/**
	 * Same one-read pattern for WATER_PRESSURE.
	 */
	private static class WaterPressureMetricCalculator extends MetricCalculator {

		WaterPressureMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(WATER_PRESSURE, idx,isIsolated());
			return doCalculation(reads);
		}
	}
	
	/**
	 * Same one-read pattern for SMOKE.
	 */
	private static class SmokeMetricCalculator extends MetricCalculator {

		SmokeMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(SMOKE, idx,isIsolated());
			return doCalculation(reads);
		}
	}
	
	/**
	 * Same one-read pattern for BATTERY_CHARGE.
	 */
	private static class BatteryChargeMetricCalculator extends MetricCalculator {

		BatteryChargeMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(BATTERY_CHARGE, idx,isIsolated());
			return doCalculation(reads);
		}
	}
	
	/**
	 * Same one-read pattern for VACUUM.
	 */
	private static class VacuumMetricCalculator extends MetricCalculator {

		VacuumMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			ValueAtTimeI[] reads = new ValueAtTimeI[1];
			reads[0] = getClientSamplePoint().getSubstanceValue(VACUUM, idx,isIsolated());
			return doCalculation(reads);
		}
	}

	/**
	 * Unlike the calculators above, doIdxCalculation here returns the point's CARBON_DIOXIDE value
	 * exactly as getSubstanceValue gives it, with no doCalculation step.
	 */
	private static class CarbonDioxideMetricCalculator extends MetricCalculator {

		CarbonDioxideMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			return getClientSamplePoint().getSubstanceValue(CARBON_DIOXIDE, idx,isIsolated());
		}
	}

	/**
	 * Like the carbon dioxide calculator, this returns the CARBON_MONOXIDE read directly and never
	 * calls doCalculation.
	 */
	private static class CarbonMonoxideMetricCalculator extends MetricCalculator {

		CarbonMonoxideMetricCalculator(SimpleMetricI metric, boolean sampling, boolean fullDetail, boolean hiddenMetric, 
										ValueAtTimeFactoryI valueFactory,
										PerformanceInfoHolderI performanceFactory,
										DomainFactoryI domainFactory, MetricsInfoI metricsInfo
										) {
			
			super(metric, sampling, fullDetail, hiddenMetric, valueFactory, performanceFactory, domainFactory, metricsInfo);
		}

		@Override
		public ValueAtTimeI doIdxCalculation(int idx) {
			return getClientSamplePoint().getSubstanceValue(CARBON_MONOXIDE, idx,isIsolated());
		}
	}
	
	/**
	 * Forwards to the static builder with this instance's collaborators. withFreshAir moves from
	 * fifth place to last, so keep the argument order in step when changing either signature.
	 */
	@SuppressWarnings("unchecked")
	public Calculators createMetricCalculators(CalcPointI calcPoint, boolean sampling, boolean fullDetail,boolean withExplosibility, boolean withFreshAir) {
		return createMetricCalculatorsS(calcPoint, sampling, fullDetail, withExplosibility, valueFactory, performanceFactory,
				                        domainFactory, metricsInfo,withFreshAir);
	}
	
	/**
	 * Each call returns whatever AllGases.newInstance() gives; nothing is kept on this factory.
	 */
	public AllSubstancesI newAllGasesInstance() {
		return AllGases.newInstance();
	}

    /**
     * These getters return the shared MeasurableGas constants themselves. That matters because
     * createMetricCalculatorsS matches substances by reference (==), not by equals.
     */
    public MeasurableGasI getMETHANEMeasurableGas() {
    	return METHANE;
    }
    public MeasurableGasI getOXYGENMeasurableGas() {
    	return OXYGEN;
    }
    public MeasurableGasI getCARBON_DIOXIDEMeasurableGas() {
    	return CARBON_DIOXIDE;
    }
    public MeasurableGasI getCARBON_MONOXIDEMeasurableGas() {
    	return CARBON_MONOXIDE;
    }
	
    public MeasurableGasI getNITROGENMeasurableGas() {
    	return NITROGEN;
    }
    public MeasurableGasI getHYDROGENMeasurableGas() {
    	return HYDROGEN;
    }
    public MeasurableGasI getTEMPERATUREMeasurableGas() {
    	return TEMPERATURE;
    }
    public MeasurableGasI getAIR_VELOCITYMeasurableGas() {
    	return AIR_VELOCITY;
    }
	
   public MeasurableGasI getBAROMETRIC_PRESSUREMeasurableGas() {
    	return BAROMETRIC_PRESSURE;
    }
   
    /**
     * A new GasesRawDataProvider is built on every call; none is cached.
     */
    public GasesRawDataProviderI newGasesRawDataProvider() {
    	return new GasesRawDataProvider();
    }

	/**
	 * The lookup is delegated entirely to MeasurableGas.getByName, so handling of unknown or null
	 * names is decided there.
	 */
	@Override
	public MeasurableGasI getMeasurableGasByName(String name) {
		return MeasurableGas.getByName(name);
	}
	
    /**
     * Static, so it can run without an instance; createMetricCalculators is its caller here. With
     * sampling, only the substances the point samples get calculators, and combined calculators
     * are added only when the expander's counts show their inputs are present. Without sampling,
     * one calculator of each kind is built and made visible. A fresh Calculators is returned on
     * every call.
     */
    static Calculators createMetricCalculatorsS(CalcPointI calcPoint, boolean sampling, boolean fullDetail,boolean withExplosibility,
    					                        ValueAtTimeFactoryI valueFactory, PerformanceInfoHolderI performanceFactory,
    					                        DomainFactoryI domainFactory, MetricsInfoI metricsInfo, boolean withFreshAir) {
		// Starts empty. In sampling mode with a null substance list it is returned still empty.
		Calculators calculators = new Calculators();
		// Declared here because either branch may assign it; it stays unassigned when
		// explosibility is not requested.
		ExplosibilityMetricCalculator exploMC;
		if (sampling) {
				// Raw List: each element is cast to AttributedSubstanceI below, so a list holding
				// anything else fails with ClassCastException at that cast.
				List measurables = calcPoint.getSubstancesSampling();
				// A null list is reported through Err.error and no calculators are built. An empty
				// list is not caught here; it simply runs the loop zero times.
				if (measurables == null) {
					Err.error(calcPoint + " has not been given any substances to sample");
				}
				else {
					// The expander accumulates counts and flags across the whole loop. They are
					// read only after the loop, to decide the combined calculators.
					MetricsExpander me = new MetricsExpander(metricsInfo);
					for (int i = 0; i < measurables.size(); i++) {
						AttributedSubstanceI measA = (AttributedSubstanceI)measurables.get(i);
						// Registration happens before the hidden check, so hidden substances still
						// count toward the combined calculators even though their own calculator
						// goes to the hidden pool.
						me.addMeasurableSubstance(measA.getMeasurableSubstanceI());
						// Diagnostics only: hidden substances are logged plainly, visible ones
						// under the AppNote.HIDDEN_TEST note.
						if (measA.isHidden()) Err.pr("Won't see as is HIDDEN: " + calcPoint.getDisplayName() + ", " + measA.getName());
						else Err.pr(AppNote.HIDDEN_TEST, "Not HIDDEN: " + calcPoint.getDisplayName() + ", " + measA.getName());
						// At most one of these ends up non-null: metricCalc for a visible
						// substance, no_sampling_metricCalc for a hidden one. Both stay null for
						// an unrecognised substance.
						AbstractMetricCalculator metricCalc = null, no_sampling_metricCalc = null;
						// Now based on the substance in each measurable.
						if (CARBON_MONOXIDE == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(CARBON_MONOXIDE.getName());
							if (!measA.isHidden()) {
								// measA.isHidden() is passed as hiddenMetric, so it is false on
								// this path and true on the else path.
								metricCalc = new CarbonMonoxideMetricCalculator(metric,  false, fullDetail, measA.isHidden(),
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							}
							else no_sampling_metricCalc = new CarbonMonoxideMetricCalculator(metric,  false,  fullDetail, measA.isHidden(),
									valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (CARBON_DIOXIDE == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(CARBON_DIOXIDE.getName());
							if (!measA.isHidden())
								metricCalc = new CarbonDioxideMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new CarbonDioxideMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
																							valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (OXYGEN == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(OXYGEN.getName());
							if (!measA.isHidden()) {
								metricCalc = new OxygenMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							}
							else {
								no_sampling_metricCalc = new OxygenMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							}
						}
						else if (METHANE == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(METHANE.getName());
							if (!measA.isHidden()) {
								metricCalc = new MethaneMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							}
							else no_sampling_metricCalc = new MethaneMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
									                                                   valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (HYDROGEN == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(HYDROGEN.getName());
							if (!measA.isHidden())
								metricCalc = new HydrogenMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new HydrogenMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
									valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (BAROMETRIC_PRESSURE == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(BAROMETRIC_PRESSURE.getName());
							if (!measA.isHidden())
								metricCalc = new BarometricPressureMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new BarometricPressureMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
									valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (TEMPERATURE == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(TEMPERATURE.getName());
							if (!measA.isHidden())
								metricCalc = new TemperatureMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new TemperatureMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
									       valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (WATER_PRESSURE == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(WATER_PRESSURE.getName());
							if (!measA.isHidden())
								metricCalc = new WaterPressureMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new WaterPressureMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
									                                                        valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (SMOKE == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(SMOKE.getName());
							if (!measA.isHidden())
								metricCalc = new SmokeMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new SmokeMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
									valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (BATTERY_CHARGE == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(BATTERY_CHARGE.getName());
							if (!measA.isHidden())
								metricCalc = new BatteryChargeMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new BatteryChargeMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
									                                                        valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (VACUUM == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(VACUUM.getName());
							if (!measA.isHidden())
								metricCalc = new VacuumMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new VacuumMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
									valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (AIR_VELOCITY == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(AIR_VELOCITY.getName());
							if (!measA.isHidden())
								metricCalc = new AirVelocityMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
										                                     valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new AirVelocityMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
									                                                      valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (AIR_QUANTITY == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(AIR_QUANTITY.getName());
							if (!measA.isHidden())
								metricCalc = new AirQuantityMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
											                                 valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new AirQuantityMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
								                                                          valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else if (NITROGEN == measA.getMeasurableSubstanceI()) {
							SimpleMetricI metric = metricsInfo.getMetricByName(NITROGEN.getName());
							if (!measA.isHidden())
								metricCalc = new NitrogenMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
											                                 valueFactory, performanceFactory, domainFactory, metricsInfo);
							else no_sampling_metricCalc = new NitrogenMetricCalculator(metric, false, fullDetail, measA.isHidden(), 
								                                                       valueFactory, performanceFactory, domainFactory, metricsInfo);
						}
						else {
							// Neither local is set here, so the null checks below add nothing for
							// this entry, although the expander has already been given its
							// substance.
							Err.error("Unknown substance <" + measA + ">");
						}
						// Only one of the two can be non-null. Each is bound to calcPoint before
						// pooling, because doIdxCalculation reads through getClientSamplePoint().
						if (metricCalc != null) {
							metricCalc.setClientSamplePoint(calcPoint);
							calculators.addVisible(metricCalc);
						}
						else if (no_sampling_metricCalc != null) {
							no_sampling_metricCalc.setClientSamplePoint(calcPoint);
							calculators.addHidden(no_sampling_metricCalc); // put in hidden pool
						}
					}
					
					AbstractMetricCalculator coCalc;
					// Needs a count of exactly two. For example, a count of 1 adds nothing, and so
					// does any count above 2.
					if (me.coMakeCount == 2) {
						coCalc = new COMakeMetricCalculator(false,  fullDetail, false,
								valueFactory,  performanceFactory, domainFactory, metricsInfo);
						coCalc.setClientSamplePoint(calcPoint);
						calculators.addVisible(coCalc);
					}
					
					AbstractMetricCalculator grahamsCalc;
					// With fresh air requested, only a balance count of exactly 4 qualifies and
					// the fresh-air variant is used; the nitrogen count is not consulted on this
					// path.
					if (withFreshAir) {
						if (me.grahamsRatioBalanceCount == 4) {
							grahamsCalc = new FreshAirGrahamsRatioMetricCalculator(false,  fullDetail, false,
									valueFactory,  performanceFactory, domainFactory, metricsInfo);
							grahamsCalc.setClientSamplePoint(calcPoint);
							calculators.addVisible(grahamsCalc);
						}
					} else {
						// Without fresh air, either the nitrogen count of 3 or the balance count
						// of 4 admits the ordinary Grahams calculator.
						if (me.grahamsRatioWithNitrogenCount == 3 || me.grahamsRatioBalanceCount == 4) {
							// The second argument is true only when the nitrogen count is not 3,
							// meaning the balance count alone admitted it. For example, nitrogen 3
							// with balance 4 gives false, and nitrogen 2 with balance 4 gives
							// true.
							grahamsCalc = new GrahamsRatioMetricCalculator(false,  me.grahamsRatioWithNitrogenCount != 3,
									fullDetail, false,
									valueFactory,  performanceFactory, domainFactory, metricsInfo);
							grahamsCalc.setClientSamplePoint(calcPoint);
							calculators.addVisible(grahamsCalc);
						}
					}
					// coCalc is reused for the COCO2 calculator. The COMake calculator has already
					// been pooled, so overwriting the variable loses nothing.
					if (me.coco2RatioCount == 2) {
						coCalc = new COCO2MetricCalculator(false,  fullDetail, false,
								valueFactory,  performanceFactory, domainFactory, metricsInfo);
						coCalc.setClientSamplePoint(calcPoint);
						calculators.addVisible(coCalc);
					}
					// GHG needs the barometric pressure, temperature and methane flags plus
					// non-null point attributes. After that, an air-quantity source is preferred
					// over air velocity.
					if (me.barometricPressureForGHG && me.temperatureForGHG && me.methaneForGHG && calcPoint.getPointAttributes() != null) {
						if (me.airQuantityForGHG) {
							// The fourth argument records which air source is used: true here for
							// air quantity, false below for air velocity. When both flags are set,
							// only this true variant is added because of the else-if.
							AbstractMetricCalculator ghgMetricCalculator = new GHGEmissionsMetricCalculator(false,  fullDetail, false, true,
									valueFactory,  performanceFactory, domainFactory, metricsInfo);
							ghgMetricCalculator.setClientSamplePoint(calcPoint);
							calculators.addVisible(ghgMetricCalculator);
						}
					  else	if (me.airVelocityForGHG) {
					    	AbstractMetricCalculator ghgMetricCalculator = new GHGEmissionsMetricCalculator(false,  fullDetail, false, false,
					    			valueFactory,  performanceFactory, domainFactory, metricsInfo);
					    	ghgMetricCalculator.setClientSamplePoint(calcPoint);
						    calculators.addVisible(ghgMetricCalculator);
					    }
					}
					// Requires the caller's request, a positive explosibility count and oxygen
					// presence; if any one is missing, the calculator is not added.
					if (withExplosibility) {
						if (me.explosibilityCount > 0 && me.oxygenPresence) {
							exploMC = new ExplosibilityMetricCalculator(false,  fullDetail, false,
									valueFactory,  performanceFactory, domainFactory, metricsInfo);
							exploMC.setClientSamplePoint(calcPoint);
							calculators.addVisible(exploMC);
						}
					}
					// Sorting happens only in this branch; the non-sampling branch below makes no
					// sort call.
					calculators.sortVisibles();
				}
		} // End of sampling = true.
		/** Not sampling: every available calculator is created, none of them sampling.
		 */
		else {	
			// Every calculator in this branch gets hiddenMetric false and goes to the visible
			// pool, whatever substances the point actually measures.
			boolean hiddenMetric = false; 
			SimpleMetricI metric;
			// The single-substance calculators receive the method's sampling argument, which is
			// false in this branch, so they match the literal false used in the sampling branch.
			metric = metricsInfo.getMetricByName(CARBON_MONOXIDE.getName()); 
			AbstractMetricCalculator coCalc = new CarbonMonoxideMetricCalculator(metric, sampling, fullDetail,  hiddenMetric, 
					                                                             valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(CARBON_DIOXIDE.getName());
			AbstractMetricCalculator co2Calc = new CarbonDioxideMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
					                                                             valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(OXYGEN.getName()); 
			AbstractMetricCalculator oxygenCalc = new OxygenMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
					                                                         valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(METHANE.getName()); 
			AbstractMetricCalculator methCalc = new MethaneMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
					                                                        valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(HYDROGEN.getName()); 
			AbstractMetricCalculator hydrogenCalc = new HydrogenMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
					                                                             valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(BAROMETRIC_PRESSURE.getName());
			AbstractMetricCalculator pressureCalc = new BarometricPressureMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
					                                                                       valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(TEMPERATURE.getName());
			AbstractMetricCalculator temperatureCalc = new TemperatureMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
        	                                                                           valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(WATER_PRESSURE.getName());
			AbstractMetricCalculator waterCalc = new WaterPressureMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
        	                                                                       valueFactory, performanceFactory, domainFactory, metricsInfo);
		    metric = metricsInfo.getMetricByName(SMOKE.getName());
		    AbstractMetricCalculator smokeCalc = new SmokeMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
                                                                           valueFactory, performanceFactory, domainFactory, metricsInfo);
		    metric = metricsInfo.getMetricByName(BATTERY_CHARGE.getName());
		    AbstractMetricCalculator batteryCalc = new BatteryChargeMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
		    																		valueFactory, performanceFactory, domainFactory, metricsInfo);
		    metric = metricsInfo.getMetricByName(VACUUM.getName()); 
		    AbstractMetricCalculator vacuumCalc = new VacuumMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
		    																		valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(NITROGEN.getName()); 
			AbstractMetricCalculator nitroCalc = new NitrogenMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
					                                                          valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(AIR_VELOCITY.getName()); 
			AbstractMetricCalculator airVelocityCalc = new AirVelocityMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
					                                                                   valueFactory, performanceFactory, domainFactory, metricsInfo);
			metric = metricsInfo.getMetricByName(AIR_QUANTITY.getName()); 
			AbstractMetricCalculator airQuantityCalc = new AirQuantityMetricCalculator(metric,  sampling, fullDetail,  hiddenMetric, 
						                                                               valueFactory, performanceFactory, domainFactory, metricsInfo);
			// The combined calculators are built unconditionally here, unlike the count checks
			// above. GrahamsRatioMetricCalculator gets false as its second argument, and
			// withFreshAir is never consulted, so the fresh-air variant is not produced on this
			// path.
			AbstractMetricCalculator coMakeCalc = new COMakeMetricCalculator(false,  fullDetail, hiddenMetric,
					                                                         valueFactory, performanceFactory, domainFactory, metricsInfo);
			AbstractMetricCalculator grahamsCalc = new GrahamsRatioMetricCalculator(false, false,  fullDetail, hiddenMetric,
					                                                                valueFactory, performanceFactory, domainFactory, metricsInfo);
			AbstractMetricCalculator coco2_grahamsCalc = new COCO2MetricCalculator(false,  fullDetail, hiddenMetric, 
					                                                               valueFactory, performanceFactory, domainFactory, metricsInfo);
			
			// Each calculator is bound to the point before use; the nested ones read their values
			// through getClientSamplePoint() in doIdxCalculation.
			oxygenCalc.setClientSamplePoint(calcPoint);
			methCalc.setClientSamplePoint(calcPoint);
			co2Calc.setClientSamplePoint(calcPoint);
			coCalc.setClientSamplePoint(calcPoint);
			hydrogenCalc.setClientSamplePoint(calcPoint);
			pressureCalc.setClientSamplePoint(calcPoint);
			temperatureCalc.setClientSamplePoint(calcPoint);
			waterCalc.setClientSamplePoint(calcPoint);
			smokeCalc.setClientSamplePoint(calcPoint);
			batteryCalc.setClientSamplePoint(calcPoint);
			vacuumCalc.setClientSamplePoint(calcPoint);
			nitroCalc.setClientSamplePoint(calcPoint);
			airVelocityCalc.setClientSamplePoint(calcPoint);
			airQuantityCalc.setClientSamplePoint(calcPoint);
			coMakeCalc.setClientSamplePoint(calcPoint);
			grahamsCalc.setClientSamplePoint(calcPoint);
			coco2_grahamsCalc.setClientSamplePoint(calcPoint);
			
			// These addVisible calls set the pool's insertion order, with methane first and the
			// combined calculators last.
			calculators.addVisible(methCalc);
			calculators.addVisible(oxygenCalc);
			calculators.addVisible(coCalc);
			calculators.addVisible(co2Calc);
			calculators.addVisible(hydrogenCalc);
			calculators.addVisible(pressureCalc);
			calculators.addVisible(temperatureCalc);
			calculators.addVisible(waterCalc);
			calculators.addVisible(smokeCalc);
			calculators.addVisible(batteryCalc);
			calculators.addVisible(vacuumCalc); 
			calculators.addVisible(nitroCalc);
			calculators.addVisible(airVelocityCalc);
			calculators.addVisible(airQuantityCalc);
			calculators.addVisible(coMakeCalc);
			calculators.addVisible(grahamsCalc);
			calculators.addVisible(coco2_grahamsCalc);
			// The GHG calculator still depends on the point attributes being present. It is built
			// with false as its fourth argument, the same form the sampling branch uses for air
			// velocity.
			if (calcPoint.getPointAttributes() != null) { 
					AbstractMetricCalculator ghgMetricCalculator = new GHGEmissionsMetricCalculator(sampling, fullDetail, hiddenMetric, false,
							valueFactory,  performanceFactory, domainFactory, metricsInfo); //TODO Maybe make calculators.addHidden()?
					ghgMetricCalculator.setClientSamplePoint(calcPoint);
					calculators.addVisible(ghgMetricCalculator);
			}
			// Unlike the sampling branch, explosibility here needs only the caller's flag, not any
			// substance count or oxygen presence.
			if (withExplosibility) {
					exploMC = new ExplosibilityMetricCalculator(sampling, fullDetail, hiddenMetric,
							valueFactory,  performanceFactory, domainFactory, metricsInfo);
					exploMC.setClientSamplePoint(calcPoint);
					calculators.addVisible(exploMC);
			}
    	}
		// Returned in both modes. In sampling mode with a null substance list it holds no
		// calculators.
		return  calculators;
    }
	/**
	 * Returns false for a null name without any check. A non-null name must not be blank, per the
	 * Assert, and then gives true only for a case-sensitive prefix match on the first literal or
	 * an exact match on the second. For example, that prefix followed by any suffix returns true,
	 * while the second literal with anything appended returns false.
	 */
	@Override
	public boolean isFreshAirGrahams(String customerName) {
		boolean result = false;
		if (customerName != null) {
			Assert.notBlank(customerName, "customerTag never supposed to be blank");
			if (customerName.startsWith("Ensham"))
				result = true;
			else if (customerName.equals("XPS_Globe"))
				result = true;
		}
		return result;
	}

	private static void pr(String s) {
	}
}
