/*
 * Maintenance record that adapts the MaintenanceI, MetricI, UserI and ReadingI interfaces onto its
 * concrete relations. Setters cast interface arguments to Metric, User and Reading, and getters
 * return the related objects or copies of their lists. toString joins the map point's display
 * name, the metric name, the start time, the minutes and the user name into one line.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.cayenne.auto._Maintenance;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ReadingI;
import com.obrenex.alarmer.common.domain.objects.UserI;
import com.obrenex.common.utils.SeaLogger;

import java.util.ArrayList;
import java.util.List;

public class Maintenance extends _Maintenance implements MaintenanceI {


    
   
    
    public String toString() {
        
        // Needs the metric, its map point and the user all set; a null among them ends in a
        // NullPointerException.
        return getMetric().getMapPoint().getDisplayName() + ", " + getMetric().getName() + ", " 
                + SeaLogger.format(getStartTime()) + 
                ", mins: " + getMinutes() + ", " + getUser().getUserName();
        
        
    }

    public MetricI getMetricI() {
        return getMetric();
    }

    public UserI getUserI() {
        return getUser();
    }

    public void setMetricI(MetricI metric) {
        setMetric((Metric) metric);
    }

    public void setUserI(UserI user) {
        setUser((User) user);
    }

    public List<ReadingI> getReadingIs() {
        // Returns a new list holding the same Reading objects, so edits to it leave the relation
        // unchanged; a null readings relation gives an empty list.
        List<ReadingI> ret = new ArrayList();
        List<Reading> list = getReadings();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ret.add(list.get(i));
            }
        }
        return ret;
    }

    public void addToReadingIs(ReadingI reading) {
        addToReadings((Reading) reading);
    }

    public void removeFromReadingIs(ReadingI reading) {
        removeFromReadings((Reading) reading);
    }

}
