package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.MapPointsDOI;
import com.obrenex.common.utils.ServiceI;

/**
 * Create and update share one method; the createPoint flag selects between them.
 */
public interface CreateMapPointServiceI extends ServiceI {
  // result is message to give back to user if you want 
  String createUpdateMapPoint(MapPointsDOI mapPoint, 
                                boolean createPoint, 
                                boolean emails);
}
