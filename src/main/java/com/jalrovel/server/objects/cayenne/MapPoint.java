/*
 * Map point that hands naming, validation, metric lookup, primary-key equality and toString to a
 * MapPointHelper built from itself. It adapts its metrics and sample point relations to the
 * MetricI and SamplePointI interfaces by casting. getDetailedDescription combines the point's own
 * position fields with each metric's own description.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.MapPointHelper;
import com.jalrovel.server.objects.cayenne.auto._MapPoint;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.util.ArrayList;
import java.util.List;

public class MapPoint extends _MapPoint implements MapPointI {

    /**
     * Transient, so Java serialization leaves it out; every delegating method needs it set, and
     * installHelper rebuilds it.
     */
    private transient MapPointHelper mapPointHelper;

    public MapPoint() {
        installHelper();
    }

    public String getName() {
        return mapPointHelper.getName();
    }

    public void installHelper() {
        mapPointHelper = new MapPointHelper(this);
    }

    public void validate() {
        mapPointHelper.validate();
    }

    public int getId() {
        return -99;
    }

    public MetricI getMetricByName(String metricName) {
        return mapPointHelper.getMetricByName(metricName);
    }

    public List<String> getMetricNames() {
        return mapPointHelper.getMetricNames();
    }

    public List<MetricI> getMetricIs() {
        // A null metrics relation gives an empty list; the result is always a new list.
        ArrayList<MetricI> ret = new ArrayList();
        List<Metric> list = getMetrics();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ret.add((MetricI) list.get(i));
            }
        }
        return ret;
    }

    public void addToMetricIs(MetricI metric) {
        addToMetrics((Metric) metric);
    }

    public void removeFromMetricIs(MetricI metric) {
        removeFromMetrics((Metric) metric);
    }

    public SamplePointI getSamplePointI() {
        return getSamplePoint();
    }

    public void setSamplePointI(SamplePointI samplePoint) {
        setSamplePoint((SamplePoint) samplePoint);
    }

    public void setRealChangeUserI(UserI user) {
        setRealChangeUser((User) user);
    }

    public String toString() {

        return mapPointHelper.helperToString();
    }

    public String getDetailedDescription() {
        StringBuffer desc = new StringBuffer();
        // Each value ends with a newline and the next starts with a comma, so the text reads as
        // lines like "display: A" then ", physical: B". Needs the sample point set.
        String mp = "display: " + getDisplayName() + "\n" + ", physical: " + getSamplePoint().getName() + "\n" + ", x: "
                + getX() + "\n" + ", y: " + getY() + "\n" + ", label x: " + getXLabel() + "\n"
                + ", label y: " + getYLabel() + "\n";
        desc.append(mp);

        List<Metric> metrics = getMetrics();
        // Unlike getMetricIs, expects a non-null metrics list; each metric adds its name, a colon
        // and a newline, then its own detailed description.
        for (int i = 0; i < metrics.size(); i++) {
            Metric metric = metrics.get(i);
            desc.append(metric.getName() + ":\n");
            desc.append(metric.getDetailedDescription());

        }
        return desc.toString();
    }

    public boolean equalsByPK(MapPointI other) {
        return mapPointHelper.equalsByPK(other);
    }

}
