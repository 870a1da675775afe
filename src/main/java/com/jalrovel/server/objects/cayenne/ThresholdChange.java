/*
 * Threshold change linked to a metric and a user, with equality and toString handed to a
 * ThresholdChangeHelper and casting adapters for MetricI and UserI. getID returns a number from a
 * class-wide construction counter.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.ThresholdChangeHelper;
import com.jalrovel.server.objects.cayenne.auto._ThresholdChange;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ThresholdChangeI;
import com.obrenex.alarmer.common.domain.objects.UserI;

public class ThresholdChange extends _ThresholdChange implements ThresholdChangeI {

    /**
     * Field initializers run before the constructor body, so the helper exists before the ID is
     * set.
     */
    private transient ThresholdChangeHelper thresholdChangeHelper = new ThresholdChangeHelper(this);
    private static int constructedTimes = 0;

    public ThresholdChange() {

        constructedTimes++;
        // The first instance gets 1, the second 2; id is declared below but is still assigned
        // here.
        id = constructedTimes;
    }

    private int id;

    public boolean equalsByPK(ThresholdChangeI other) {
        return thresholdChangeHelper.equalsByPK(other);
    }

    public String toString() {
        return thresholdChangeHelper.helperToString();
    }

    public void setMetricI(MetricI metric) {
        setMetric((Metric) metric);
    }

    public MetricI getMetricI() {
        return getMetric();
    }

    public void setUserI(UserI user) {
        setUser((User) user);
    }

    public UserI getUserI() {
        return getUser();
    }

    public int getID() {
        return id;
    }

}
