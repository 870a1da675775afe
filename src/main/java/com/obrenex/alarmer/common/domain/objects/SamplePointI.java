/*
 * A named sample point with a gas source type, the map points and gas points attached to it, its
 * current metrics, and whether it can raise alarms.
 */
package com.obrenex.alarmer.common.domain.objects;

import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;

import java.util.List;

public interface SamplePointI {
    /** Name of the sample point */
    String getName();

    /** Type of the gas source */
    GasSourceTypeI getGasSourceType();

    void addToMapPointIs(MapPointI mapPointIArg);
    void addToGasPointIs(GasPointI gasPointIArg);
    List<MapPointI> getMapPointIs();
    List<GasPointI> getGasPointIs();
    void setName(String name);

    /**
     * The type is set as an Integer, while getGasSourceType returns a GasSourceTypeI whose
     * asInteger exposes an Integer code.
     */
    void setSourceType(Integer sourceType);

    List<MetricI> getCurrentMetricIs();

    boolean isAlarmable();
}
