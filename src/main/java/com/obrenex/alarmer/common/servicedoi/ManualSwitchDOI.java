/*
 * Carries only a success flag for a manual switch.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface ManualSwitchDOI {
  boolean isSuccess();
}
