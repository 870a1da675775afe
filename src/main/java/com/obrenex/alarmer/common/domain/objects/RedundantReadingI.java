package com.obrenex.alarmer.common.domain.objects;

import com.obrenex.alarmer.common.domain.ancillaryobjs.AncillaryRedundantReadingI;

import java.math.BigDecimal;
import java.util.Date;

/** @see  ReadingI
*/

public interface RedundantReadingI extends ReadingResultI, AncillaryRedundantReadingI {
    /** sets the maximum value within the range of values between any two consecutive readings */
    void setSampleMax(BigDecimal sampleMaxArg);

    /**
     * Repeats ReadingI's setters without extending ReadingI, so code typed against ReadingI cannot
     * take a redundant reading. Through AncillaryRedundantReadingI it can be passed to
     * MidAndEndI.setRedundantReading.
     */
    void setSampleMaxTime(Date sampleMaxTimeArg);

    /** sets the minimum value within the range of values between any two consecutive readings */
    void setSampleMin(BigDecimal sampleMinArg);

    void setSampleMinTime(Date sampleMinTimeArg);

    void setSampleReading(BigDecimal sampleReadingArg);

    void setSampleTime(Date sampleTimeArg);

    void setGasPointI(GasPointI gasPointI);
    public GasPointI getGasPointI();

    void setMaintenanceI(MaintenanceI maintenanceIArg);
    public MaintenanceI getMaintenanceI();

    void setInError(Boolean inError);
    Boolean getInError();
}
