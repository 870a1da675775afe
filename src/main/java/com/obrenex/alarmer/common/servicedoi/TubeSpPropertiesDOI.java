/*
 * Pairs a sample point name with a disabled flag.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface TubeSpPropertiesDOI {
  String getSamplePointName();

  boolean isDisabled();
}
