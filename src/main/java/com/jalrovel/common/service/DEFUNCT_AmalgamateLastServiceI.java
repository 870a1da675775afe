package com.jalrovel.common.service;

import com.obrenex.common.utils.ServiceI;

/**
 *  Not used, I think
 */
public interface DEFUNCT_AmalgamateLastServiceI extends ServiceI {
  
  /**
   * Takes a single string argument and returns nothing to the caller.
   */
  void amalgamateLast(String s);
}
