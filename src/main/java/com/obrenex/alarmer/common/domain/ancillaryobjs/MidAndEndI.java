/*
 * Pairs a midpoint date and an endpoint date with a boxed Boolean trigger flag and its reason. It
 * can also carry a redundant reading attached through the marker interface.
 */
package com.obrenex.alarmer.common.domain.ancillaryobjs;

import java.util.Date;

public interface MidAndEndI {
    Date getMidPoint();
    Date getEndPoint();
    Boolean getTriggerNext();
    public String getTriggerNextReason();
    AncillaryRedundantReadingI getRedundantReading();
    void setRedundantReading(AncillaryRedundantReadingI redundantReading);

    /**
     * @return true if this reading already exists
     */
    boolean isAlreadyExists();
}
