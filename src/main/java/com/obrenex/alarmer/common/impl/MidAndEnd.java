/*
 * Holds a time window made of a midpoint and an end point, together with a trigger-next flag and
 * its reason, all fixed at construction. A redundant reading can be attached later, and its
 * presence is what isAlreadyExists reports.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ancillaryobjs.AncillaryRedundantReadingI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.MidAndEndI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.SeaLogger;

import java.util.Date;

class MidAndEnd implements MidAndEndI {
    private final Date midPoint;
    private final Date endPoint;
    private final String triggerNextReason;
    /**
     * Boxed, so it may be null, and toString then prints null.
     */
    private final Boolean triggerNext;

    private AncillaryRedundantReadingI redundantReading;

    MidAndEnd(Date midPoint, Date endPoint, String triggerNextReason, Boolean triggerNext) {
        // The end must be strictly later than the midpoint, so equal times fail; a null date
        // throws NullPointerException on getTime. Both Date objects are stored as passed, not
        // copied.
        Assert.isTrue(endPoint.getTime() > midPoint.getTime());
        this.midPoint = midPoint;
        this.endPoint = endPoint;
        this.triggerNextReason = triggerNextReason;
        this.triggerNext = triggerNext;
    }

    /**
     * True once setRedundantReading has been given a non-null reading; passing null makes it false
     * again.
     */
    @Override
    public boolean isAlreadyExists() {
        return redundantReading != null;
    }

    @Override
    public void setRedundantReading(AncillaryRedundantReadingI v) {
        redundantReading = v;
    }

    @Override
    public AncillaryRedundantReadingI getRedundantReading() {
        return redundantReading;
    }

    @Override
    public String toString() {
        return "MidAndEnd{" +
                "midPoint=" + SeaLogger.format(midPoint) +
                ", endPoint=" + SeaLogger.format(endPoint) +
                ", triggerNextReason=" + triggerNextReason +
                ", triggerNext=" + triggerNext +
                ", alreadyExists=" + isAlreadyExists() +
                '}';
    }

    @Override
    public Date getMidPoint() {
        return midPoint;
    }

    @Override
    public Date getEndPoint() {
        return endPoint;
    }

    @Override
    public Boolean getTriggerNext() {
        return triggerNext;
    }

    @Override
    public String getTriggerNextReason() {
        return triggerNextReason;
    }
}
