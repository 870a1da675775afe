/*
 * Models a sample point in memory: a name, a gas source type, and the map points and gas points
 * attached to it. A SamplePointHelper built in the constructor answers whether the point is
 * alarmable and which metrics are current, and produces the toString text. Adding a map point or
 * gas point also sets that child's link back to this sample point when it points elsewhere.
 * MockMapPoint works the other way, checking this list by key before adding itself.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.SamplePointHelper;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.common.utils.Err;

import java.util.ArrayList;
import java.util.List;

public class MockSamplePoint implements SamplePointI {

    /* --------------------------------------------------------------
     * Members
     * -------------------------------------------------------------- */

    private transient SamplePointHelper samplePointHelper;

    private String name;

    private List<MapPointI> mapPoints = new ArrayList<MapPointI>();

    private List<GasPointI> gasPoints = new ArrayList<GasPointI>();

    private GasSourceTypeI gasSourceType;

    /**
     * To help identify object uniquely to debugger
     */
    private static int constructedTimes;
    private int id;

    /* --------------------------------------------------------------
     * Construct
     * -------------------------------------------------------------- */

    public MockSamplePoint() {
        // Created before the id is assigned; the helper is transient, so it is not part of Java
        // serialization of this object.
        this.samplePointHelper = new SamplePointHelper(this);

        constructedTimes++;
        id = constructedTimes;
        Err.pr("Created MockSamplePoint ID: " + id);
        if (id == 0) {
            Err.stack();
        }
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isAlarmable() {
        return samplePointHelper.isAlarmable();
    }

    public void addToMapPointIs(MapPointI mapPointI) {
        // Added before the back-link is set, so MockMapPoint.setSamplePointI finds the map point
        // already in this list by key and does not add it a second time.
        mapPoints.add(mapPointI);
        if ( mapPointI.getSamplePointI() != this) {
            mapPointI.setSamplePointI(this);
        }
    }

    public List<MapPointI> getMapPointIs() {
        return mapPoints;
    }

    @Override
    public void addToGasPointIs(GasPointI gasPointI) {
        gasPoints.add(gasPointI);
        if ( gasPointI.getSamplePointI() != this) {
            gasPointI.setSamplePointI(this);
        }
    }

    public List<GasPointI> getGasPointIs() {
        return gasPoints;
    }

    public void setName(String name) {
        this.name = name;
        // Every rename is logged together with the id.
        Err.pr("MockSamplePoint now named <" + this.name + ">, has ID: " + id);
    }

    @Override
    public void setSourceType(Integer sourceType) {
        // Converted once through GasSourceType.fromInteger and stored; the raw integer is not
        // kept.
        gasSourceType = GasSourceType.fromInteger( sourceType);
    }

    public List<MetricI> getCurrentMetricIs() {
        return samplePointHelper.getCurrentMetricIs();
    }

    @Override
    public GasSourceTypeI getGasSourceType() {
       return gasSourceType;
    }

    @Override
    public String toString() {
        return samplePointHelper.helperToString();
    }
}
