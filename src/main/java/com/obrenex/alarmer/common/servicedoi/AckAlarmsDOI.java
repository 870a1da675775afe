/*
 * Indexed collection of AckAlarmDOI entries, added one at a time and read by position.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface AckAlarmsDOI {
  void addAlarm(AckAlarmDOI alarm);

  int size();

  AckAlarmDOI get(int i);
}
