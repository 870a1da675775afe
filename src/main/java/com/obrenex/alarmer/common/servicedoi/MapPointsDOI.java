/*
 * Indexed list of MapPointDOI with a settable user name; addMapPoint's return type lets adds be
 * chained.
 */
package com.obrenex.alarmer.common.servicedoi;

import java.util.List;

public interface MapPointsDOI {
  String getUserName();

  void setUserName(String userName);

  int size();

  MapPointDOI get(int i);

  MapPointsDOI addMapPoint(MapPointDOI mapPointDOI);

  List<MapPointDOI> getMapPointsList();
}
