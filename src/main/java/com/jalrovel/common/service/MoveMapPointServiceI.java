/*
 * Declares one void operation, unTrash, acting on a MapPointsDOI.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.MapPointsDOI;
import com.obrenex.common.utils.ServiceI;

public interface MoveMapPointServiceI extends ServiceI {
  // TODO: notify clients

  void unTrash(MapPointsDOI mapPoint);

}
