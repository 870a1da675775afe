/*
 * Ranks a performance level by a numeric threshold and by comparison with other levels, and
 * supplies display colours with a text description.
 */
package com.obrenex.alarmer.common.domain.ancillaryobjs;

import java.awt.Color;

public interface PerformanceI {
    int getThreshold();

    boolean isWorseThanBad();

    boolean isWorseThan(PerformanceI mightBeWorseArg);

    boolean isBetterThan(PerformanceI otherArg);

    Color getColour();
    Color getReliefColour();

    /** @return the description of the performance colour */
    String getColourDescription();
}
