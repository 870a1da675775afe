/*
 * Result of a manual sample: name-value readings, a success flag and the tube name.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.NameValueI;

import java.util.List;

public interface ManualSampleDOI {
  List<NameValueI> getSample();

  boolean isSuccess();

  String getTubeName();
}
