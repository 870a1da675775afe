/*
 * Declares one query returning acknowledged alarms as an AlarmsDOI, given a numDays count.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.AlarmsDOI;
import com.obrenex.common.utils.ServiceI;

public interface RequestRecentAcknowledgedAlarmsServiceI extends ServiceI {

  AlarmsDOI requestRecentAcknowledgedAlarms(int numDays);

}
