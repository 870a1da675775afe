/*
 * Mutable indexed list of SystemFaultDOI with cons, single and bulk adds, an emptiness check, a
 * List view, and a separate list of error message strings.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.SystemFaultDOI;

import java.util.List;

public interface SystemFaultsDOI {
  SystemFaultsDOI cons(SystemFaultsDOI systemFaultsDOI);

  void addSystemFault(SystemFaultDOI systemFault);

  void addAll(List<SystemFaultDOI> systemFaults);

  int size();

  SystemFaultDOI get(int i);

  List<SystemFaultDOI> getSystemFaultList();

  List<String> getErrorMessagesList();

  boolean isEmpty();
}
