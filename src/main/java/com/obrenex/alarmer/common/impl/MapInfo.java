/*
 * Tracks where a point sits on a map and the name shown for it. It carries an id from a static
 * construction counter and a reason string that toString prints. Position and display name are set
 * separately and stay null until set, and clearMapInfo resets only the name. Debug output goes
 * through pr, which prints nothing while DEBUG is false.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.MapInfoI;
import com.obrenex.common.utils.Err;

class MapInfo implements MapInfoI {
    private String displayName;
    private Number x;
    private Number y;
    private int id;
    private String reason;

    private static int constructedTimes = 0;

    /**
     * Ids start at 1 and rise by one for each MapInfo created in the process.
     */
    MapInfo(String reason) {
        constructedTimes++;
        id = constructedTimes;
        this.reason = reason;
        pr("Creating mapInfo with ID " + id + " b/c <" + reason + ">");
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Counts setDisplayName calls across all instances, not per instance.
     */
    private static int times = 0;

    @Override
    public void setDisplayName(String displayName) {
        times++;
        pr("displayName has been set to " + displayName + " from " + this.displayName + " for mapInfo ID: " + id + " times " + times);

        if (times == 0) {
            Err.stack();
        }

        this.displayName = displayName;
    }

    @Override
    public Number getXPosition() {
        return x;
    }

    @Override
    public Number getYPosition() {
        return y;
    }

    @Override
    public void setPositionOnMap(Number x, Number y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Leaves the position, id and reason unchanged.
     */
    public void clearMapInfo() {
        displayName = null;
        pr("clear displayName done for ID " + id);
    }

    @Override
    public String toString() {
        return "x: " + x + ", y: " + y + ", displayName: " + displayName + ", ID: " + getId() + ", " + reason;
    }

    private static final boolean DEBUG = false;

    private static void pr(String s) {
        if (DEBUG) {
            System.out.println("MapInfo> " + s);
        }
    }
}
