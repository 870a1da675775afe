/*
 * Reports on entering manual mode: the current blow name, two problem flags and a reason string.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface ManualModeEntryInfoDOI {
  String getCurrentBlowName();

  boolean isOtherProblem();

  boolean isAlreadyOccupiedProblem();

  String getReasonCannotStartManualMode();
}
