package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.AbstractSubstanceSampleI;
import com.obrenex.alarmer.common.domain.SubstanceAtPointValueI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;

import java.util.Date;
import java.util.List;

/**
 * setItemsStartReadTime gives the time stamped on a read. acceptRealtimeSubstanceValues works from
 * startIndex on, not from the start of the list.
 */
public interface RealtimeSubstanceReceiverI {
    /**
     * Accept realtime substance values from the list.
     *
     * @param startIndex to work from
     */
    void acceptRealtimeSubstanceValues(List<SubstanceAtPointValueI> list, int startIndex);

    /**
     * @param updateTime now or whatever time is the trying read time
     */
    void setItemsStartReadTime(Date updateTime);

    /**
     * @param id           sample id
     * @param gasName      name of the gas
     * @param sampleTime   time of the sample
     * @param properties   reading properties
     * @param statusCode   status code, if any
     * @return new sample instance
     */
    AbstractSubstanceSampleI createNamedGasSample(String id, String gasName, Date sampleTime, ReadingPropertiesI properties, String statusCode);
}
