package com.obrenex.alarmer.common.domain;

import java.util.Comparator;

/**
 * An interface to a list of metric tags.
 * <p>
 * Also used as the {@link Comparator} of things that use metric tags
 * e.g. an {@link AttributedSubstanceI}.   
 * 
 */
public interface MetricsInfoI extends Comparator<SimpleMetricI> {

	/**
	 * @return the number of configured metrics (i.e. the length of the list)
	 */
	int getOrderedMetricsSize();

	/**
	 * Must be returned in strict order
	 */
	SimpleMetricI getOrderedMetric(int idx);

	/**
	 * Length of the main-metrics sub-list. getMainMetric takes indices from zero up to this value
	 * minus one, as getOrderedMetric does with getOrderedMetricsSize.
	 */
	int getMainMetricsSize();

	/**
	 * @return a configured metric from the main metrics sub-list
	 */
	SimpleMetricI getMainMetric(int idx);

	/**
	 * Sometimes may be null
	 */
	SimpleMetricI getDefaultWorkaround();

	/**
	 * True for metrics in the main sub-list reached through getMainMetric.
	 */
	boolean isMainMetric(SimpleMetricI metric);

	boolean isGreenhouseMetric(SimpleMetricI key);

	/**
	 * Explosibility metrics pair with the text from getExplosibilityStr.
	 */
	boolean isExplosibilityMetric(SimpleMetricI metric);
	
	/**
	 * @return a scorecard, which might be dodgy, or might not, or even be the same for 
	 * the same metric at different times of course 
	 */
	// TODO Try to work out if we can take the time into account
	Scorecard getDefaultScorecardFromName(String metricName);

	/**
	 * @return a metric along with an associated scorecard for the metric name
	 */
	SimpleMetricI getMetricByName(String name);

	/**
	 * @param metric
	 * @return the index of the metric if equal, otherwise minus one or something
	 */
	int indexOf(SimpleMetricI metric);

	/**
	 * @return the explosibility string
	 */
	String getExplosibilityStr();
		
	/**
	 * @return a string comparator which might save on double work
	 */
	@SuppressWarnings("rawtypes")
	Comparator getStringComparator();
}
