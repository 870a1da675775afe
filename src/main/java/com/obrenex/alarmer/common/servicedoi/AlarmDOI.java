/*
 * Accessors for one alarm: its reading's time and BigDecimal value, two acknowledgement times,
 * user names, action and reason text, metric, display name, threshold number, a come-good time and
 * an int id.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.DisplayNameI;

import java.math.BigDecimal;

public interface AlarmDOI {

  String getReadingTimeStr();

  BigDecimal getReadingValue();

  String getAckTime1Str();

  String getAckTime2Str();

  String getAckUserName();

  String getAckActionText();

  String getReasonForActionText();

  String getMetricName();

  DisplayNameI getDisplayName();

  String getAckUserLongName();

  /**
   * Boxed Integer, so unlike the int id this value may be null.
   */
  Integer getThresholdNumber();

  String getComeGoodTimeStr();

  int getId();
}
