/*
 * Declares one no-argument query that returns map points wrapped in a MapPointsDOI.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.MapPointsDOI;
import com.obrenex.common.utils.ServiceI;

public interface RequestMapPointsServiceI extends ServiceI {

  MapPointsDOI requestMapPoints();

}
