/*
 * Holds one simulated map point as bean properties: its display and physical names, its gas
 * display names, and its position and label position as x and y pairs.
 */
package com.obrenex.alarmer.common.domain;

import java.util.List;

/**
 * One map point of a SimuDB, a JavaBean so that XMLEncoder and XMLDecoder can write and read it.
 * Fields stay null until set.
 */
public class SimuMapPoint {

    private String displayName;
    private String physicalName;
    private List<String> gasDisplayNames;
    /**
     * Float rather than float, so that a coordinate never set stays null and can be told apart
     * from 0.
     */
    private Float x;
    private Float y;
    private Float labelX;
    private Float labelY;

    /**
     * XMLDecoder needs this public no-argument constructor to create the bean before calling its
     * setters.
     */
    public SimuMapPoint() {}

    public String getDisplayName() {return displayName;}
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhysicalName() {return physicalName;}
    public void setPhysicalName(String physicalName) {
        this.physicalName = physicalName;
    }

    public List<String> getGasDisplayNames() {return gasDisplayNames;}
    /**
     * The list is stored as passed, not copied, so later changes to it show through
     * getGasDisplayNames.
     */
    public void setGasDisplayNames(List<String> gasDisplayNames) {
        this.gasDisplayNames = gasDisplayNames;
    }

    public Float getX() {return x;}
    public void setX(Float x) {
        this.x = x;
    }

    public Float getY() {return y;}
    public void setY(Float y) {
        this.y = y;
    }

    public Float getLabelX() {return labelX;}
    public void setLabelX(Float labelX) {
        this.labelX = labelX;
    }

    public Float getLabelY() {return labelY;}
    public void setLabelY(Float labelY) {
        this.labelY = labelY;
    }
}
