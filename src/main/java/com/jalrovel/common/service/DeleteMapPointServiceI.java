package com.jalrovel.common.service;

import com.obrenex.common.utils.ServiceI;

/**
 * The map point to delete is identified by its name only.
 */
public interface DeleteMapPointServiceI extends ServiceI {
  // result is message to give back to user if you want 
  String deleteMapPoint(String nameOfMapPointToDelete);

}
