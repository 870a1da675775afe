/*
 * Error log entry holding a message plus start and last-update values as BigDecimals, each
 * settable separately.
 */
package com.obrenex.alarmer.common.domain.objects;

import java.math.BigDecimal;

public interface ErrorLogI {

    BigDecimal getStart();

    BigDecimal getLastUpdate();
    String getMessage();

    void setStart(BigDecimal startArg);

    void setLastUpdate(BigDecimal lastUpdateArg);
    void setMessage(String messageArg);
}
