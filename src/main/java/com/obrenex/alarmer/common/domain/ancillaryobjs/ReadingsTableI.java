/*
 * Describes a named readings table with a fixed minute interval, finding midpoints around a date
 * and deriving a period's beginning from its end.
 */
package com.obrenex.alarmer.common.domain.ancillaryobjs;

import java.util.Date;

public interface ReadingsTableI {
    String getName();
    String getTableName();

    MidAndEndI getPriorMidPoint(Date sysDate);

    MidAndEndI getMidPoint(Date sysDate);

    int getIntervalMinutes();

    String getStoredMidPointQueryEnumName();

    Date getBeginningFromEnd(Date end);

}
