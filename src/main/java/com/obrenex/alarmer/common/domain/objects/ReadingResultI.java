/*
 * Read-only view of one sample: its time and reading, the minimum and maximum values with their
 * times, and the readings table type.
 */
package com.obrenex.alarmer.common.domain.objects;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;

import java.math.BigDecimal;
import java.util.Date;

public interface ReadingResultI {
    public Date getSampleTime();
    public BigDecimal getSampleMax();
    public Date getSampleMaxTime();
    public BigDecimal getSampleMin();
    public Date getSampleMinTime();
    public BigDecimal getSampleReading();
    public ReadingsTableI getType();
}
