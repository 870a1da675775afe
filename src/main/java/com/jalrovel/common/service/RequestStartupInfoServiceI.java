/*
 * Declares one no-argument query that returns a StartupInfoDOI.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.StartupInfoDOI;
import com.obrenex.common.utils.ServiceI;

public interface RequestStartupInfoServiceI extends ServiceI {

  StartupInfoDOI requestStartupInfo();
  
}
