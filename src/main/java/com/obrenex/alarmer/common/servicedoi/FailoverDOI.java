/*
 * Failover state: an isNull flag, the name just switched to, a long expected wait till the next
 * switch, and a settable occupied reason.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface FailoverDOI {
  boolean isNull();

  String getJustSwitchedToName();

  long getExpectedWaitTillNextSwitch();

  String getOtherwiseOccupiedReason();

  void setOtherwiseOccupiedReason(String otherwiseOccupiedReason);
}
