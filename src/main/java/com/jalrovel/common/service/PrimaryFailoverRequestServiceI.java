/*
 * Declares one no-argument query that returns the primary status as an InterrogationDOI.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.servicedoi.InterrogationDOI;
import com.obrenex.common.utils.ServiceI;

public interface PrimaryFailoverRequestServiceI extends ServiceI {
  
  InterrogationDOI requestPrimaryStatus();

}
