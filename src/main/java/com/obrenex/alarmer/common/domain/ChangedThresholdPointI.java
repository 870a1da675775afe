package com.obrenex.alarmer.common.domain;

import java.math.BigDecimal;

/**
* Key to an alarm is the threshold reference quantity
*/
public interface ChangedThresholdPointI {
/**
 * Threshold value used when judging performance.
 */
public BigDecimal		getValue();
public void setValue(BigDecimal value );
public String getChangeTimeStr();
/** Whoever changed the value */
public String getChangeUserName();

}
