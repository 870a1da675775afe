/*
 * Collection of TubeDOI with an error message, lookups by tube name returning a list, by
 * identifier and by ordinal, the current tube's identifier, and a titled printList.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.TubeIdentifierDOI;

import java.util.List;

public interface TubesDOI {
  String getErrMsg();

  void addTube(TubeDOI tube);

  List<TubeDOI> getTubeNodes(String tubeName);

  TubeDOI getTubeNode(TubeIdentifierDOI tubeIdentifier);

  void printList(String title);

  List<TubeDOI> getTubes();

  TubeDOI getTubeWithOrdinal(Integer ordinal);

  TubeIdentifierDOI getCurrentTube();
}
