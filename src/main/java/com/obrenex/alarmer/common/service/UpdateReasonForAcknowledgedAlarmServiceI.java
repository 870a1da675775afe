/*
 * Declares a service that takes one AlarmDOI and returns nothing, the same signature shape as the
 * acknowledge service.
 */
package com.obrenex.alarmer.common.service;

import com.obrenex.alarmer.common.servicedoi.AlarmDOI;
import com.obrenex.common.utils.ServiceI;

public interface UpdateReasonForAcknowledgedAlarmServiceI extends ServiceI {
  void updateReasonForAcknowledgedAlarm(AlarmDOI alarmDOI);
}
