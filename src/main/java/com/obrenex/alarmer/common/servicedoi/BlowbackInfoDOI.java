/*
 * Exposes one string giving why blowback did not work.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface BlowbackInfoDOI {
  String getReasonBlowbackDidNotWork();
}
