/*
 * Wraps one FailoverDOI, returned by getFailoverInfo.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface InterrogationDOI {
  FailoverDOI getFailoverInfo();
}
