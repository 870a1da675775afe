/*
 * Holds a maintenance period in memory: its length in minutes, reason, start time, the metric and
 * user it belongs to, and the readings taken under it. The readings list is kept in step with each
 * reading's own maintenance link, so adding or removing a reading here also updates that reading.
 */
package com.jalrovel.server.objects.memory;

import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ReadingI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MockMaintenance implements MaintenanceI {

    /* --------------------------------------------------------------
    * Members
    * -------------------------------------------------------------- */

    private Integer minutes;
    private String reason;
    private Date startTime;
    private MetricI metric;
    private UserI user;
    /**
     * Starts empty, never null; getReadingIs hands out this same list, so changes made through it
     * skip the link updates done by the add and remove methods below.
     */
    private List<ReadingI> readings = new ArrayList<ReadingI>();

    /* --------------------------------------------------------------
     * Behavior
     * -------------------------------------------------------------- */

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public Integer getMinutes() {
        return this.minutes;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public MetricI getMetricI() {
        return metric;
    }

    @Override
    public UserI getUserI() {
        return user;
    }

    /**
     * Sets only this side; the metric's maintenance list is not touched here, whereas
     * MockMetric.addToMaintenanceIs sets both sides.
     */
    public void setMetricI(MetricI maintainedMetricI) {
        this.metric = maintainedMetricI;
    }
    
    public void setUserI(UserI user) {
    	this.user = user;
    }

    @Override
    public List<ReadingI> getReadingIs() {
        return readings;
    }

    @Override
    public void addToReadingIs(ReadingI readingI) {
        // Added without a duplicate check, so adding the same reading twice stores it twice.
        readings.add(readingI);
        // The link is rewritten only when the reading points somewhere else, so a reading already
        // linked here is left as is.
        if (readingI.getMaintenanceI() != this) {
            readingI.setMaintenanceI(this);
        }
    }

    public void removeFromReadingIs(ReadingI readingI) {
        readings.remove(readingI);
        // Unlinked only if it still points here, so removing a reading that has since moved to
        // another maintenance leaves that newer link alone.
        if (readingI.getMaintenanceI() == this) {
            readingI.setMaintenanceI(null);
        }
    }
}
