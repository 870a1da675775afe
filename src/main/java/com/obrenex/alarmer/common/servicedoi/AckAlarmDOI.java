/*
 * Read-only accessors for one acknowledged alarm: two times and a reading time as strings, user,
 * action, metric and point names, an alarm point, and a BigDecimal reading.
 */
package com.obrenex.alarmer.common.servicedoi;

import java.math.BigDecimal;

public interface AckAlarmDOI {
  public String getTime1Str();
  public String getTime2Str();
  public String getUserName();
  public String getActionText();
  public String getMetricName();
  public String getSamplePointName();
  /**
   * Boxed Integer, so the alarm point may be null.
   */
  public Integer getAlarmPoint();

  BigDecimal getReadingValue();

  String getReadingTimeStr();
}
