/*
 * Declares one void call that updates a map point from a MapPointsDOI.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.MapPointsDOI;
import com.obrenex.common.utils.ServiceI;

public interface UpdateMapPointServiceI extends ServiceI {
  // TODO: notify clients

  void updateMapPoint(MapPointsDOI mapPoint);

}
