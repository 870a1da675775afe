/*
 * One map point: display and physical names, a position and a label position as boxed Float, and
 * two lists, okayed-threshold entries and metrics, each readable whole or by size and index and
 * grown by add.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.ChangedMetricI;
import com.obrenex.alarmer.common.domain.ChangedThresholdsOkayedI;
import com.obrenex.alarmer.common.domain.DisplayNameI;

import java.util.List;

public interface MapPointDOI {
  /**
   * Returns nothing, so it reports no result to the caller.
   */
  void validate();

  DisplayNameI getDisplayName();

  String getPhysicalName();

  /**
   * All four coordinates are boxed Float, so each may be null.
   */
  Float getX();

  Float getY();

  Float getLabelX();

  Float getLabelY();

  List<ChangedThresholdsOkayedI> getOkayedMetricNamesList();

  List<ChangedMetricI> getItsMetricsList();

  int getOkayedMetricNamesSize();

  ChangedThresholdsOkayedI getOkayedMetricName(int i);

  void addOkayedMetricName(ChangedThresholdsOkayedI m);

  int getItsMetricsSize();

  ChangedMetricI getItsMetric(int i);

  void addItsMetric(ChangedMetricI m);

  /**
   * Boolean checks paired with the two lists above.
   */
  boolean hasItsMetrics();

  boolean hasOkayedMetricNames();

}
