/*
 * Collects SystemFaultDOI entries in bulk and returns them as a list.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.SystemFaultDOI;

import java.util.List;

public interface WarningsReportDOI {
  void addAll(List<SystemFaultDOI> faults);
  List<SystemFaultDOI> getFaultsList();
}
