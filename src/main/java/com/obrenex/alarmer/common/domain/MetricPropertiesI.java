/*
 * Declares three metric queries, each with a to_delete_ prefix: main metric, greenhouse metric and
 * an ordered list.
 */
package com.obrenex.alarmer.common.domain;

import java.util.List;

public interface MetricPropertiesI {

	boolean to_delete_isMainMetric(SimpleMetricI metric);

	boolean to_delete_isGreenhouseMetric(SimpleMetricI metric);
	
	List<SimpleMetricI> to_delete_getOrderedValues();

}
