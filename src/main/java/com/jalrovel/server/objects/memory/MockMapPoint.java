/*
 * Keeps one point on a map in memory: its coordinates and label position, its active time range,
 * display name, the sample point it belongs to and the metrics measured at it. Naming, validation,
 * key comparison, metric lookup by name and toString are passed to a MapPointHelper built in the
 * constructor around this object, while the plain fields are read and written here. Links to the
 * sample point and to metrics are kept two-way. Setting one side adds or sets the back-reference
 * on the other, with a check first so the paired calls stop after one round.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.HasHelperI;
import com.jalrovel.server.objects.MapPointHelper;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MockMapPoint implements MapPointI, HasHelperI {

    /* --------------------------------------------------------------
     * Members
     * -------------------------------------------------------------- */

    private transient MapPointHelper mapPointHelper;

    /**
     * Held as the concrete mock type, because setSamplePointI casts its argument to
     * MockSamplePoint before storing it.
     */
    private MockSamplePoint samplePoint;

    private UserI user;

    private Date startTime;
    private Date endTime;

    private String displayName;

    /**
     * X and Y coordinates of the point on the map
     */
    private Float x;
    private Float y;

    /**
     * X and Y coordinates of the label
     */
    private Float xLabel;
    private Float yLabel;

    private List<MetricI> metrics = new ArrayList<MetricI>();

    /**
     * To help identify object uniquely to debugger
     */
    private static int constructedTimes;
    /**
     * Assigned from the shared static counter, so the first map point built has id 1; getId
     * returns this value.
     */
    final int id;

    /* --------------------------------------------------------------
     * Construct
     * -------------------------------------------------------------- */

    public MockMapPoint() {
        this.mapPointHelper = new MapPointHelper(this);

        constructedTimes++;
        id = constructedTimes;
    }

    /**
     * Answered by the helper, not by the displayName field.
     */
    public String getName() {
        return mapPointHelper.getName();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void validate() {
        mapPointHelper.validate();
    }

    @Override
    public CanBeEqualI getHelper() {
        return mapPointHelper;
    }

    @Override
    public SamplePointI getSamplePointI() {
        return this.samplePoint;
    }

    @Override
    public void setSamplePointI(SamplePointI samplePointI) {
        // The cast throws ClassCastException for any other SamplePointI implementation; a null
        // argument is stored and then fails at the membership check below.
        samplePoint = (MockSamplePoint) samplePointI;
        // Membership is checked by key through MockUtils. The field above is already set, so when
        // addToMapPointIs then checks getSamplePointI it finds this sample point and does not call
        // back.
        if (!MockUtils.containsByPK(samplePointI.getMapPointIs(), this)) {
            samplePointI.addToMapPointIs(this);
        }
    }

    @Override
    public boolean equalsByPK(MapPointI rhs) {
        return this.mapPointHelper.equalsByPK(rhs);
    }

    @Override
    public MetricI getMetricByName(String targetName) {
        return mapPointHelper.getMetricByName(targetName);
    }

    @Override
    public List<String> getMetricNames() {
        return mapPointHelper.getMetricNames();
    }

    @Override
    public Date getStartTime() {
        return this.startTime;
    }

    @Override
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public Date getEndTime() {
        return this.endTime;
    }

    @Override
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }


    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public List<MetricI> getMetricIs() {
        return metrics;
    }

    @Override
    public void addToMetricIs(MetricI metricI) {
        metrics.add(metricI);
        // The identity check ends the round trip: MockMetric.setMapPointI finds this metric
        // already in the list by key, since it was just added, and does not add it again.
        if ( metricI.getMapPointI() != this) {
            metricI.setMapPointI(this);
        }
    }

    public void removeFromMetricIs(MetricI metricI) {
        metrics.remove(metricI);
        // The metric's link is cleared only if it still points here; MockMetric.setMapPointI skips
        // the back-add for null, so nothing is re-added.
        if ( metricI.getMapPointI() == this) {
            metricI.setMapPointI(null);
        }
    }

	@Override
	public Float getX() {
		return x;
	}

	@Override
	public Float getXLabel() {
		return xLabel;
	}

	@Override
	public Float getY() {
		return y;
	}

	@Override
	public Float getYLabel() {
		return yLabel;
	}

	@Override
	public void setX(Float f) {
		this.x = f;
	}

	@Override
	public void setY(Float f) {
		this.y = f;
	}

	@Override
	public void setXLabel(Float f) {
		this.xLabel = f;
	}

	@Override
	public void setYLabel(Float f) {
		this.yLabel = f;
	}

	@Override
	public void setRealChangeUserI(UserI user) {
		this.user = user;	
	}
    
	@Override
	public String toString() {
		return mapPointHelper.helperToString();
	}
}
