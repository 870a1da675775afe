package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;

import java.awt.Color;

/**
 * Interface for metric / performance based stuff. Mainly it refers to an existent static set,
 * but it is called an interface so I can tell which is which and make generic instances 
 * for unit testing and so on
 *
 */
public interface PerformanceInfoHolderI {
	
	public void setMetricsInfo(MetricsInfoI metrics); // FIXME? If we happen to have set it with null we can't tell if we are initialized or not 
	public void setTARPs(TARPSInfosDOI tarps);

	public MetricsInfoI getMetricsInfo();

	/**
	 * Takes a threshold number, which is one less than a Performance ordinal.
	 */
	public Performance getPerformance(int thresholdNo);
	
	public Color getColour(int thresholdNo);
	/**
	 * Takes an ordinal, not a threshold number like getColour. Performance.getThreshold gives
	 * ordinal minus one, e.g. ordinal 2 is threshold 1.
	 */
	public Color getReliefColour(int ordinal);
	
	
	public int getThresholdCount();
	public PerformanceI getGoodToBadAt(int thresholdNo);
	public PerformanceI getWorstPerformance();
	public PerformanceI getBestPerformance();
	
	public ScorecardEnums getScorecardEnums();
	public SimpleMetricI[] getOrderedValues();
	public SimpleMetricI[] getMainMetrics();
	
	public Scorecard getDefaultScorecard(String gas);

	public SimpleMetricI getMetricFromName(String atMetric);

	public SimpleMetricI getDefaultWorkaround();


	public AttributedSubstanceI createAttributedSubstance(MeasurableSubstanceI substance, boolean hidden);

	public String getReason();

	boolean isGreenhouseMetric(SimpleMetricI metric);

	public boolean isExplosibilityMetric(SimpleMetricI metric);
	public boolean isMainMetric(SimpleMetricI metric);
}
