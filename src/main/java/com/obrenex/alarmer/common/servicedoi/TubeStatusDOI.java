/*
 * Status of one sample point: flags for switching, sampling, blowback, calibration, maintenance,
 * bag and manual modes, a held instruction, plus a duration and two shock strings.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface TubeStatusDOI {
  String getSamplePointName();
  boolean isSwitchedTo();

  boolean isSampling();
  boolean isSampled();

  boolean isBlowingBack();
  boolean isCalibratingMan();
  boolean isCalibratingAuto();
  boolean isInMaintenance();
  boolean isBagSampling();
  boolean isManualMode();
  boolean isHeldInstructed();
  int getDuration();
  /**
   * Uses a get prefix although it returns boolean.
   */
  boolean getFirstHoldSampleDone();
  String getStatusShock();

  String getNonManualExogenousShock();
}
