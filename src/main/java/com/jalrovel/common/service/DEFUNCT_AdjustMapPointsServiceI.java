/*
 * Declares one void operation, adjustPoints, which receives a MapPointsAdjustmentDOI and gives
 * nothing back.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.MapPointsAdjustmentDOI;
import com.obrenex.common.utils.ServiceI;

/**
 *  Not used, I think
 */
public interface DEFUNCT_AdjustMapPointsServiceI extends ServiceI {
  
  void adjustPoints(MapPointsAdjustmentDOI pointsAdjustmentObj);
 
}
