/*
 * Holds a shared ObjectBoolean for whether two thresholds are used and answers the
 * MetricPropertiesI queries. The flag is read through getValue on each isUseTwoThresholds call
 * rather than copied when the object is built.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.MetricPropertiesI;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.common.utils.extra.ObjectBoolean;

import java.util.List;

class MetricProperties implements MetricPropertiesI {
  /**
   * Factory that only passes the flag through to the constructor.
   */
  static MetricProperties newInstance(ObjectBoolean useTwoThresholds)  {
    return new MetricProperties(useTwoThresholds);
  }

  /**
   * Kept as a reference, so later changes to the shared object are seen here.
   */
  private final ObjectBoolean useTwoThresholds;

  MetricProperties(ObjectBoolean useTwoThresholds)  {
    this.useTwoThresholds = useTwoThresholds;
  }

  private boolean isUseTwoThresholds() {
    return useTwoThresholds.getValue();
  }

  @Override
  public boolean to_delete_isMainMetric(SimpleMetricI metric) {
    return true;
  }

  @Override
  public boolean to_delete_isGreenhouseMetric(SimpleMetricI metric) {
    return true;
  }

  @Override
  public List<SimpleMetricI> to_delete_getOrderedValues() {
    return null;
  }
}
