package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.MaintenancesDOI;
import com.obrenex.common.utils.ServiceI;

/**
 * Uses the same day-window argument as the acknowledged alarms request.
 */
public interface RequestRecentMaintenancesServiceI extends ServiceI {
  // 1st parameter is number of days' maintenances you'd like.

  MaintenancesDOI requestRecentMaintenances(int numDays);

}
