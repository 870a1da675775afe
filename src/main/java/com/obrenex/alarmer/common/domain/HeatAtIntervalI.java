/*
 * Describes one heat reading for a period: its value; its error, comms-error, isolation and null
 * flags; the period as text and as a Date; and its Performance.
 */
package com.obrenex.alarmer.common.domain;

import java.math.BigDecimal;
import java.util.Date;

public interface HeatAtIntervalI {
   BigDecimal getHeatValue();
   boolean isInError();
   boolean isInCommsError();
   boolean isIsolated();

   boolean isNull();

   String getPeriod();
   
   Date getPeriodTime();
   
   String toDisplay();

   Performance getPerformance();

   void setNotAcknowledged(boolean b);

   void setPerformance(Performance performance);

   /**
    * Takes the period as both a string and a Date, so the text and the time are set in one call.
    */
   void setPeriod(String periodTimeStr, Date periodTime);

}
