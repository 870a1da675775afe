/*
 * Declares one no-argument call that returns the time as a String.
 */
package com.jalrovel.common.service;

import com.obrenex.common.utils.ServiceI;

public interface TimeServiceI extends ServiceI {

  String requestTime();

}
