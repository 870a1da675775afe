/*
 * Mutable holder for simulation settings: map points, a gas source type kept as a string, a mine
 * plan file name and a number of days of history. Each is set and read through plain accessors.
 */
package com.obrenex.alarmer.common.domain;

import java.util.List;

public class SimuDB {

    private List<SimuMapPoint> mapPoints;
    private String gasSourceTypeStr;
    private String minePlanFilename;
    private int numDaysHistory;
    
    /**
     * Leaves the list and strings null and numDaysHistory at 0 until the setters run.
     */
    public SimuDB() {}

    public List<SimuMapPoint> getMapPoints() {return mapPoints;}

    /**
     * Keeps the caller's list reference itself.
     */
    public void setMapPoints(List<SimuMapPoint> mapPoints) {
        this.mapPoints = mapPoints;
    }

    public String getGasSourceTypeStr() {return gasSourceTypeStr;}
    public void setGasSourceTypeStr(String gasSourceTypeStr) {
        this.gasSourceTypeStr = gasSourceTypeStr;
    }

    public int getNumDaysHistory() {return numDaysHistory;}
    public void setNumDaysHistory(int numDaysHistory) {
        this.numDaysHistory = numDaysHistory;
    }

    public String getMinePlanFilename() {return minePlanFilename;}
    public void setMinePlanFilename(String minePlanFilename) {
        this.minePlanFilename = minePlanFilename;
    }
}
