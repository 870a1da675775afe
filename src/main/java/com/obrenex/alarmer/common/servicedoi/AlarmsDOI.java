/*
 * Mutable indexed list of AlarmDOI with single and bulk adds, a List view, and cons, which takes
 * and returns another AlarmsDOI.
 */
package com.obrenex.alarmer.common.servicedoi;

import java.util.List;

public interface AlarmsDOI {

  AlarmsDOI cons(AlarmsDOI alarms);

  void addAlarm(AlarmDOI alarm);

  int size();

  AlarmDOI get(int i);

  void addAll(List<AlarmDOI> alarms);

  List<AlarmDOI> getAlarmsList();

}
