/*
 * Represents one property-file line keyed by a sample point and a substance, adding the sample
 * point name to the substance and gas source kept by PropFileLine. Its logical key joins only the
 * sample point and the substance, while equals and hashCode also take in the gas source.
 */
package com.jalrovel.server.business;

import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.common.utils.Assert;

public class AtSamplePointPropFileLine extends PropFileLine {
    final String samplePointName;

    public AtSamplePointPropFileLine(String samplePointName, String substanceName, GasSourceTypeI gasSourceType) {
        super(substanceName, gasSourceType);
        // Like the substance name in the superclass, the sample point name must hold no space, and
        // a null name throws a NullPointerException from indexOf.
        Assert.isTrue(samplePointName.indexOf(' ') == -1);
        this.samplePointName = samplePointName;
    }

    @Override
     public String toString() {
        // With point A1 and substance CO2, this gives "A1,CO2," followed by the gas source's
        // string form.
        return  samplePointName + "," + substanceName + "," + gasSourceType;
    }

    @Override
    public String getLogicalKeyName() {
        // The gas source is left out, so point A1 with substance CO2 gives "A1|CO2".
        return samplePointName + "|"+ substanceName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AtSamplePointPropFileLine that = (AtSamplePointPropFileLine) o;

        if (gasSourceType != null ? !gasSourceType.equals(that.gasSourceType) : that.gasSourceType != null)
            return false;
        if (substanceName != null ? !substanceName.equals(that.substanceName) : that.substanceName != null)
            return false;
        if (samplePointName != null ? !samplePointName.equals(that.samplePointName) : that.samplePointName != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three fields that equals compares, using the usual
        // multiply-by-31 scheme, so equal lines hash alike.
        int result = samplePointName != null ? samplePointName.hashCode() : 0;
        result = 31 * result + (substanceName != null ? substanceName.hashCode() : 0);
        result = 31 * result + (gasSourceType != null ? gasSourceType.hashCode() : 0);
        return result;
    }
}
