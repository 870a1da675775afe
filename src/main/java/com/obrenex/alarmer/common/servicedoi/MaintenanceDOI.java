/*
 * One maintenance record: user names, point display name, start time string, an int duration in
 * minutes, a reason, and substance names grown through addSubstance.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.DisplayNameI;

import java.util.List;

public interface MaintenanceDOI {
  void addSubstance(String substanceName);

  String getUserName();

  String getUserLongName();

  DisplayNameI getPointDisplayName();

  List<String> getSubstanceNames();

  String getStartTimeStr();

  int getMinutes();

  String getReason();
}
