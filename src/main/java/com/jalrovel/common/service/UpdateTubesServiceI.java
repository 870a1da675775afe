package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.TubesDOI;
import com.obrenex.common.utils.ServiceI;

/**
 * Accepts the same TubesDOI type that RequestTubesServiceI returns.
 */
public interface UpdateTubesServiceI extends ServiceI {
  
  // result is message to give back to user if you want
  public String updateTubes(TubesDOI tubesObjectsToUpdate);
}
