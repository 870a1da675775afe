/*
 * Declares a service that takes start and stop times as strings, substance names, a sample
 * duration, and point and tube names, and returns one MultigasDOI.
 */
package com.obrenex.alarmer.common.service;

import com.obrenex.alarmer.common.servicedoi.MultigasDOI;
import com.obrenex.common.utils.ServiceI;

import java.util.List;

public interface RequestGraphLineServiceI extends ServiceI {
  MultigasDOI requestGraphLine(String startTimeStr, String stopTimeStr, List<String> substanceNames, String sampleduration, String spName, String tubeName);
}
