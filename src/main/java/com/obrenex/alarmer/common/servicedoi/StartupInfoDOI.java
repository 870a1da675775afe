/*
 * Groups acknowledged alarms, maintenances, sample-point infos and TARPS infos, with a separate
 * TARPS count.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.TARPSInfosDOI;

public interface StartupInfoDOI {
  int tarpsSize();

  AckAlarmsDOI getAckAlarms();

  MaintenancesDOI getMaintenances();

  SPInfosDOI getSpInfos();

  TARPSInfosDOI getTarpsInfos();
}
