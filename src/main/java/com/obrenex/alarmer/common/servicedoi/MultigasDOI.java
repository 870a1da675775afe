/*
 * Keys GraphLineDOI lines by gas name, with the list of names, its size and a settable boxed
 * count-in-each.
 */
package com.obrenex.alarmer.common.servicedoi;

import java.util.List;

public interface MultigasDOI {
  int gasNamesSize();
  Integer getCountInEach();
  void setCountInEach(Integer countInEach);
  List<String> getGasNamesList();
  GraphLineDOI getGraphLine(String name);
}
