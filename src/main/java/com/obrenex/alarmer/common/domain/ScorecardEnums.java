/*
 * Collects scorecard names and metrics in two lists kept in the order they were added. Only the
 * metric list is ever searched, by exact name.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.common.utils.Assert;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the scorecard names and the metrics, so metrics can be looked up by name.
 */
public class ScorecardEnums {
    private List<ScorecardNameEnumI> scorecardNames = new ArrayList<ScorecardNameEnumI>();
    private List<SimpleMetricI> metrics = new ArrayList<SimpleMetricI>();
    
    public void addScorecard(ScorecardNameEnumI sc) {scorecardNames.add(sc);}
    
    public void addMetric(SimpleMetricI m) {metrics.add(m);}
    
    /**
     * Scans in the order metrics were added, so with duplicate names the first one added wins.
     * Returns null when nothing matches; a null name fails the assertion.
     */
    public SimpleMetricI getMetricFromName(String name) {
        SimpleMetricI rc = null;
        Assert.isFalse(name == null);
        for (int i = 0; i < metrics.size(); i++) {
            SimpleMetricI sm = metrics.get(i);
            if (name.equals(sm.getName())) {
                rc = sm;
                break;
            }
        }
        return rc;
    }   
    
}
