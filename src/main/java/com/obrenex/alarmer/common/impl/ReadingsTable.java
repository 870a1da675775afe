/*
 * Describes a table of readings at a fixed interval: its display name, table name, minutes per
 * row, and the name of the query used to find a stored reading at a mid point. Subclasses supply
 * the mid-point arithmetic; MINUTELY is defined here, and the ten-minutely, hourly and daily
 * tables are built in ReadingsTableFactory.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.TimeUtils;

import java.io.Serializable;
import java.util.Date;

abstract class ReadingsTable implements ReadingsTableI, Serializable {

    private final String name;
    private final String tableName;
    private final int intervalMinutes;
    private final String storedMidPointQueryEnumName;
    private int constructedCount = 0;

    protected ReadingsTable(final String name,
                                       final String tableName,
                                       final int intervalMinutes,
                                       String storedMidPointQueryEnumName) {
        this.name = name;
        this.tableName = tableName;
        this.intervalMinutes = intervalMinutes;
        this.storedMidPointQueryEnumName = storedMidPointQueryEnumName;

        constructedCount++;
        Err.pr("Constructed ReadingsTable with name: " + name);
        Assert.isTrue(constructedCount <= 4, "There are only 4 types of ReadingsTable, but we are up to: " + constructedCount);
    }

    /**
     * One-minute table with no stored mid-point query name. Each of its three mid-point methods
     * calls Err.error with a message and returns null, so callers must not use them on this table.
     */
    static final ReadingsTable MINUTELY = new ReadingsTable("Minutely", "Reading", 1, null){

        @Override public MidAndEnd getMidPoint(Date readingTime) {
            Err.error("A MINUTELY is not redundant so we will never need to be checking for its mid point");
            return null;
        }

        @Override public MidAndEnd getPriorMidPoint(Date midPoint) {
            Err.error("A MINUTELY is not redundant so we will never need to be checking for its prior mid point");
            return null;
        }

        @Override public Date getBeginningFromEnd(Date end) {
            Err.error("A MINUTELY is not redundant so we will never need to find the start from the end");
            return null;
        }
    };

    /**
     * Delegates to TimeUtils.isExactlyAtDayStart; HOURLY in ReadingsTableFactory uses it to flag a
     * prior mid point whose hour starts at midnight.
     */
    static boolean atDawn(Date current) {
        return TimeUtils.isExactlyAtDayStart(current);
    }

    @Override public String getName() {
        return name;
    }

    @Override public String getTableName() {
        return tableName;
    }

    @Override public String toString() {
        return name;
    }

    @Override public int getIntervalMinutes() {
        return intervalMinutes;
    }

    /**
     * Null for MINUTELY; the other tables store a RedundantReadingsQueryEnum name.
     */
    @Override public String getStoredMidPointQueryEnumName() {
        return storedMidPointQueryEnumName;
    }

}
