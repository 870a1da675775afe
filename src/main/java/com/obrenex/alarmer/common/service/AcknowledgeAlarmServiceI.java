/*
 * Declares a service contract that takes one AlarmDOI and returns nothing.
 */
package com.obrenex.alarmer.common.service;

import com.obrenex.alarmer.common.servicedoi.AlarmDOI;
import com.obrenex.common.utils.ServiceI;

public interface AcknowledgeAlarmServiceI extends ServiceI {
  void acknowledgeAlarm(AlarmDOI alarmDOI);
}
