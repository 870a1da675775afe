/*
 * Mutable indexed list of MaintenanceDOI with single and bulk adds, a List view, and cons, which
 * takes and returns another MaintenancesDOI.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.DisplayNameI;

import java.util.List;

public interface MaintenancesDOI {

  MaintenancesDOI cons(MaintenancesDOI maintenances);

  void addMaintenance(MaintenanceDOI maintenance);

  /**
   * Lookup needs both keys, the point's display name and the start time string, to pick one
   * maintenance.
   */
  MaintenanceDOI getMaintenance(DisplayNameI pointDisplayName, String startTimeStr);

  int size();

  MaintenanceDOI get(int i);

  void addAll(List<MaintenanceDOI> maintenances);

  List<MaintenanceDOI> getMaintenanceList();

}
