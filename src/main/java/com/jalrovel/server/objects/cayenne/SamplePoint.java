/*
 * Sample point that hands current metrics, alarmability and toString to a SamplePointHelper. It
 * adapts its map point and gas point relations to the MapPointI and GasPointI interfaces by
 * casting. getGasSourceType turns the stored integer source type into a GasSourceTypeI through
 * GasSourceType.fromInteger.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.SamplePointHelper;
import com.jalrovel.server.objects.cayenne.auto._SamplePoint;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;

import java.util.ArrayList;
import java.util.List;

public class SamplePoint extends _SamplePoint implements SamplePointI {

    /**
     * Transient, so Java serialization leaves it out; installHelper rebuilds it for the delegating
     * methods.
     */
    private transient SamplePointHelper samplePointHelper;
    
    public SamplePoint() {
       installHelper();
    }
    
    public void installHelper() {
        samplePointHelper = new SamplePointHelper(this);
    }

    public List<MetricI> getCurrentMetricIs() {
        return samplePointHelper.getCurrentMetricIs();
    }
    
    public boolean isAlarmable() {
        return samplePointHelper.isAlarmable();
    }

    public void addToMapPointIs(MapPointI mapPoint) {
        // Casts to MapPoint; any other MapPointI implementation throws ClassCastException.
        addToMapPoints((MapPoint)mapPoint);
    }

    public List<MapPointI> getMapPointIs() {
        ArrayList<MapPointI> ret = new ArrayList();
        // Expects getMapPoints to return a non-null list; the copy is a new list, so edits to it
        // leave the relation unchanged.
        List<MapPoint> list = getMapPoints();
        for (int i = 0; i < list.size(); i++) {
            ret.add((MapPointI) list.get(i));
        }
        return ret;
    }

    public void addToGasPointIs(GasPointI gasPoint) {
        addToGasPoints((GasPoint)gasPoint);
    }

    public List<GasPointI> getGasPointIs() {
        ArrayList<GasPointI> ret = new ArrayList();
        // Same copy rule as getMapPointIs, with getGasPoints expected non-null.
        List<GasPoint> list = getGasPoints();
        for (int i = 0; i < list.size(); i++) {
            ret.add((GasPointI) list.get(i));
        }
        return ret;
    }

    public GasSourceTypeI getGasSourceType() {
        return GasSourceType.fromInteger(getSourceType());
    }

    
    public String toString() {
        return samplePointHelper.helperToString();
    }

}
