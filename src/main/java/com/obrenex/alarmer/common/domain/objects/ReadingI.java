package com.obrenex.alarmer.common.domain.objects;

import java.math.BigDecimal;
import java.util.Date;

public interface ReadingI extends ReadingResultI {

    /** sets the maximum value in the range of values between any two consecutive readings */
    void setSampleMax(BigDecimal sampleMaxArg);

    void setSampleMaxTime(Date sampleMaxTimeArg);

    /** sets the minimum value in the range of values between any two consecutive readings */
    void setSampleMin(BigDecimal sampleMinArg);

    void setSampleMinTime(Date sampleMinTimeArg);

    void setSampleReading(BigDecimal sampleReadingArg);

    void setSampleTime(Date sampleTimeArg);

    /**
     * The gas point is set here. GasPointI.addToReadingIs is the separate call for the other side
     * of the link.
     */
    void setGasPointI(GasPointI gasPointI);
    GasPointI getGasPointI();

    void setMaintenanceI(MaintenanceI maintenanceIArg);
    public MaintenanceI getMaintenanceI();

    void setInError(Boolean inError);
    /**
     * A boxed Boolean: null is distinct from false, and unboxing a null in a condition throws.
     */
    Boolean getInError();
}
