/*
 * Sample-point record: a name, a gas source type, grouped and alarmable flags, and an indexed
 * collection of SimpleSubstanceI that can also be searched by name.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.SimpleSubstanceI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;

public interface SPInfoDOI {
  String getName();
  GasSourceTypeI getGasSourceType();
  SimpleSubstanceI findSubstanceNamed(String name);
  void add(SimpleSubstanceI substance);
  int size();
  SimpleSubstanceI get(int j);
  boolean isGrouped();
  boolean isAlarmable();
}
