package com.obrenex.alarmer.common.impl;

import com.obrenex.common.utils.TimeUtils;

import java.util.Date;

/**
 * EXTEND the class from which we are basing this mock
 */
public class MockServerValueAtTime extends ValueAtTime {
    /**
     * Readings are stamped 6 seconds in the past: 6 * 1000 = 6000 ms.
     */
    private static final long MOCK_LAG = 6L; // seconds

    MockServerValueAtTime() {
        actualTime = TimeUtils.addMilliseconds(new Date(), -MOCK_LAG * 1000L);
        actualFormattedTime = TimeUtils.formatShortAndSweet(actualTime);
    }
}
