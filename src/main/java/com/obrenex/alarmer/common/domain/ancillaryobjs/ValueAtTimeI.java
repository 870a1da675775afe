package com.obrenex.alarmer.common.domain.ancillaryobjs;

import java.math.BigDecimal;
import java.util.Date;

/** This is an interface representing the value obtained from a gas
 * reader at a certain time.
*/
public interface ValueAtTimeI {
    String formatAtTime();

    Date atTime();

    BigDecimal getValue();

    BigDecimal getNumberValue();

    void setValue(BigDecimal value);

    ReadingPropertiesI getReadingProperties();

    void setReadingProperties(ReadingPropertiesI readingProperties);

    /**
     * Takes no argument. The interface offers no way to clear this flag or the maintenance flag.
     */
    void setInCommsError();

    /** @return true if this represents a value in comms error */
    boolean isInCommsError();

    void setInMaintenance();

    /** @return true if this represents a value taken during maintenance */
    boolean isInMaintenance();

    /**
     * Returns a primitive int while the setter takes an Integer. Check isThresholdNumSet before
     * relying on the number.
     */
    int getThresholdNum();

    void setThresholdNum(Integer thresholdNum);

    /** @return true if this value has its thresholdNum set */
    boolean isThresholdNumSet();
}
