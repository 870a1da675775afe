/*
 * Defines named data-store queries as constants built on DomainQueryEnum, each with a name and a
 * description. Three find an existing ten-minutely, hourly or daily reading for a gas point at a
 * time, and three fetch graph-line readings between dates. getRedundantByName resolves a name to
 * one of the first three.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.RedundantReadingsQueryEnumI;
import com.obrenex.common.store.DomainQueryEnum;

class RedundantReadingsQueryEnum extends DomainQueryEnum implements RedundantReadingsQueryEnumI {


    RedundantReadingsQueryEnum(String name, String description) {
        super(name, description);
    }


    static final RedundantReadingsQueryEnum TEN_MINUTELY_READING_BY_GAS_POINT_AT_TIME = new RedundantReadingsQueryEnum("TEN_MINUTELY_READING_BY_GAS_POINT_AT_TIME",
            "See if Ten Minutely Reading exists by gasPoint (samplePointName and gasName) at a particular ten minute period");

    static final RedundantReadingsQueryEnum HOURLY_READING_BY_GAS_POINT_AT_TIME = new RedundantReadingsQueryEnum("HOURLY_READING_BY_GAS_POINT_AT_TIME",
            "See if Hourly Reading exists by gasPoint (samplePointName and gasName) at a particular hour");

    static final RedundantReadingsQueryEnum DAILY_READING_BY_GAS_POINT_AT_TIME = new RedundantReadingsQueryEnum("DAILY_READING_BY_GAS_POINT_AT_TIME",
            "See if Daily Reading exists by gasPoint (samplePointName and gasName) on a particular day");

    static final RedundantReadingsQueryEnum TEN_MINUTELY_GRAPH_LINE_READINGS = new RedundantReadingsQueryEnum("TEN_MINUTELY_GRAPH_LINE_READINGS",
            "Readings between dates, on the ten minutely table");

    static final RedundantReadingsQueryEnum HOURLY_GRAPH_LINE_READINGS = new RedundantReadingsQueryEnum("HOURLY_GRAPH_LINE_READINGS",
            "Readings between dates, on the hourly table");

    static final RedundantReadingsQueryEnum DAILY_GRAPH_LINE_READINGS = new RedundantReadingsQueryEnum("DAILY_GRAPH_LINE_READINGS",
            "Readings between dates, on the daily table");





    /**
     * Linear search with exact, case-sensitive String.equals. It returns null when nothing
     * matches, including the three graph-line query names, which are not in the array.
     */
    static RedundantReadingsQueryEnum getRedundantByName(String name) {
        RedundantReadingsQueryEnum found = null;
        for (int count = 0; count < redundantEnums.length; ++count) {
            RedundantReadingsQueryEnum entry = redundantEnums[count];
            if (entry.getName().equals(name)) {
                found = entry;
                break;
            }
        }
        return found;
    }

    /**
     * Must stay below the constants it lists: static initialisers run in text order, so placing it
     * above them would fill it with nulls.
     */
    private static RedundantReadingsQueryEnum[] redundantEnums = {
            TEN_MINUTELY_READING_BY_GAS_POINT_AT_TIME,
            HOURLY_READING_BY_GAS_POINT_AT_TIME,
            DAILY_READING_BY_GAS_POINT_AT_TIME};

}
