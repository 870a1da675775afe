/*
 * Declares one no-argument query that returns a TubesDOI.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.TubesDOI;
import com.obrenex.common.utils.ServiceI;

public interface RequestTubesServiceI extends ServiceI {

  TubesDOI requestTubes();

}
