/*
 * Bundles a client-shutdown flag, a settable bad-login message, command and name-change transfer
 * objects, system faults, an always-send property map, alarms, tube statuses and details,
 * maintenances, the most up-to-date reading time and a list of RegisterNameValueI gas entries.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.CmdTransObjI;
import com.obrenex.alarmer.common.domain.RegisterNameValueI;

import java.util.List;
import java.util.Map;

public interface GasesDOI {
  boolean isShutdownClient();
  String getBadLoginMessage();
  void setBadLoginMessage(String badLoginMessage);
  List<CmdTransObjI> getCommandTransferObjects();
  List<CmdTransObjI> getNameChangeTransferObjects();
  SystemFaultsDOI getSystemFaults();
  Map<String, Object> getAlwaysSendProps();
  List<RegisterNameValueI> getGasesList();
  AlarmsDOI getAlarmsReqDO();
  List<TubeStatusDOI> getTubeStatuses();
  List<TubeSpPropertiesDOI> getTubeDetails();
  MaintenancesDOI getMaintenancesReqDO();
  String getMostUpToDateGasReadingTimeStr();

  /**
   * get, indexOf and remove address RegisterNameValueI entries by int position, and remove returns
   * the entry it takes out.
   */
  RegisterNameValueI get(int i);

  int indexOf(RegisterNameValueI gas);

  RegisterNameValueI remove ( int i);
}
