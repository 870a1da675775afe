/*
 * Turns a value at a time plus a list of thresholds into a PerformanceI, and supplies default
 * thresholds by number.
 */
package com.obrenex.alarmer.common.domain.ancillaryobjs;

import java.math.BigDecimal;
import java.util.List;

public interface ScorecardI {
    PerformanceI ascertainPerformance(ValueAtTimeI value, List<BigDecimal> thresholdList);

    BigDecimal getDefaultThreshold(Integer thresholdNumber);

    boolean isCompound();

    String getSpacedName();

    boolean isPerformance();
}
