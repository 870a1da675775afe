/*
 * Declares one void call that takes a single notification string.
 */
package com.jalrovel.common.service;

import com.obrenex.common.utils.ServiceI;

public interface NotifyOthersServiceI extends ServiceI {
  
  void notifyOthers(String notificationString);
}
