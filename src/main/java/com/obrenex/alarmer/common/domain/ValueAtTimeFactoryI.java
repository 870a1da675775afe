/*
 * Builds ValueAtTimeI readings from parsed text, a date with a reason, a bare value, or all three.
 * It also builds named NameValueAtTimeI readings, optionally carrying reading properties.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

import java.math.BigDecimal;
import java.util.Date;

public interface ValueAtTimeFactoryI {
    ValueAtTimeI parseFrom(String valueText, String datestampText);
    ValueAtTimeI create(Date dateAtTime, String reason);
    ValueAtTimeI create(BigDecimal value);
    ValueAtTimeI create(Date dateAtTime, String reason, BigDecimal value);
    /**
     * Takes the same inputs as create(Date, String) but is a separate factory method for values
     * that ValueAtTimeI reports through isInCommsError.
     */
    ValueAtTimeI createCommsErrInstance(Date dateAtTime, String reason);
    /** Factory returns an instance of NameValueAtTimeI */
    NameValueAtTimeI create(
            String name,
            BigDecimal value,
            Date atTime,
            String text,
            ReadingPropertiesI readingProperties);
    NameValueAtTimeI create(String name, BigDecimal val, String text);

    /**
     * Returns an int position for the given name within the supplied array.
     */
    int indexOf(NameValueAtTimeI[] nvatis, String name);
}
