/*
 * A named position on a map image tied to a sample point. It holds X/Y coordinates and separate
 * label coordinates, a display name, a start/end validity window and the metrics shown at that
 * position, which can be looked up by name.
 */
package com.obrenex.alarmer.common.domain.objects;

import com.obrenex.common.utils.NameableI;

import java.util.Date;
import java.util.List;

public interface MapPointI extends NameableI {

    public SamplePointI getSamplePointI();

    void setSamplePointI(SamplePointI samplePointI);

    public String getDisplayName();

    /** check by database primary key against another MapPointI */
    public boolean equalsByPK(MapPointI o2);

    public Date getStartTime();

    public Date getEndTime();

    List<MetricI> getMetricIs();
    public List<String> getMetricNames();
    void addToMetricIs(MetricI metricIArg);
    void removeFromMetricIs(MetricI metricIArg);

    /** @return the metric with the given name */
    public MetricI getMetricByName(String name);
    /**
     * Coordinates are boxed Floats, so a position that has not been set can be null.
     */
    public Float getX();
    public Float getXLabel();
    public Float getY();
    public Float getYLabel();

    void setStartTime(Date startTime);
    /**
     * The parameter name shows that null is accepted as a display name.
     */
    void setDisplayName(String displayNameNullable);
    void setX(Float imageX);
    void setY(Float imageY);
    void setXLabel(Float imageXLabel);
    void setYLabel(Float imageYLabel);
    void setRealChangeUserI(UserI realChangeUserIArg);
    void setEndTime(Date endTime);

    void validate();

    int getId();
}
