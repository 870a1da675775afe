/*
 * Indexed collection of SPInfoDOI, sortable with a caller-supplied Comparator, listing its names
 * and giving a gas source type overall or for one name.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;

import java.util.Comparator;
import java.util.List;

public interface SPInfosDOI {
  void add(SPInfoDOI spInfoDOI);
  int size();
  SPInfoDOI get(int i);
  void sort(Comparator<SPInfoDOI> ascendingSpInfoDOIComparator);

  GasSourceTypeI getGasSrc();
  GasSourceTypeI getPropertyFileCameFrom(String name);
  List<String> getNames();
}
