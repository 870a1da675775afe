package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingsTableI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.TimeUtils;

import java.util.Date;

public class ReadingsTableFactory {

    /**
     * A mid point lies 5 minutes before the end of each ten-minute slot, e.g. :35 for the slot
     * ending :40.
     */
    final static ReadingsTableI TEN_MINUTELY = new ReadingsTable("Ten Minutely", "TenMinutelyReading", 10,
            RedundantReadingsQueryEnum.TEN_MINUTELY_READING_BY_GAS_POINT_AT_TIME.getName()) {
        @Override public MidAndEnd getMidPoint(final Date readingTime) {
            // E.g. 23 hours, 34 minutes
            Date nowClearedMS = TimeUtils.clearMS(readingTime);
            // Minutes past the time clearMS returns; the slot choice below depends only on this.
            long millisDiff = readingTime.getTime() - nowClearedMS.getTime();
            long minutesDiff = (millisDiff / 1000) / 60;

            int desiredMinute = 10;
            // Upper slot ends are inclusive: 34 minutes gives 40, so mid is +35 and end +40;
            // exactly 10 gives 10; 51 or more gives 60, so the end is the next hour.
            if (minutesDiff > 50) {
                desiredMinute = 60;
            } else if (minutesDiff > 40) {
                desiredMinute = 50;
            } else if (minutesDiff > 30) {
                desiredMinute = 40;
            } else if (minutesDiff > 20) {
                desiredMinute = 30;
            } else if (minutesDiff > 10) {
                desiredMinute = 20;
            }

            // desired minute is e.g. 40. Decrement by 5:- 40 - 5 = 35 (MP)
            Date mid = TimeUtils.addMinutes(nowClearedMS, desiredMinute - 5);

            Date end = TimeUtils.addMinutes(mid, 5);

            return new MidAndEnd(mid, end, null, null);
        }

        // Returns the slot before the one containing midPoint, e.g. 35 minutes gives straddling
        // 30, so mid is +25 and end +30.
        @Override public MidAndEnd getPriorMidPoint(final Date midPoint) {
            Date freshStartOfTenMinutelyReading = TimeUtils.clearMS(midPoint);
            long millisDiff = midPoint.getTime() - freshStartOfTenMinutelyReading.getTime();
            long minutesDiff = (millisDiff / 1000) / 60;

            int previousMinuteStraddling = 0;
            if (minutesDiff > 50) {
                previousMinuteStraddling = 50;
            } else if (minutesDiff > 40) {
                previousMinuteStraddling = 40;
            } else if (minutesDiff > 30) {
                previousMinuteStraddling = 30;
            } else if (minutesDiff > 20) {
                previousMinuteStraddling = 20;
            } else if (minutesDiff > 10) {
                previousMinuteStraddling = 10;
            }

            // At 10 minutes or less straddling stays 0 and this becomes -5, handled below.
            int desiredMinute = previousMinuteStraddling - 5;
            if (desiredMinute < 0) {
                // Not yet 10 past, so the prior mid point is 55 minutes into the previous hour
                freshStartOfTenMinutelyReading = TimeUtils.addHours(freshStartOfTenMinutelyReading, -1);
                desiredMinute = 60 - 5;
                Assert.isTrue(desiredMinute == 55);
            }
            Date mid = TimeUtils.addMinutes(freshStartOfTenMinutelyReading, desiredMinute);
            // The end is of course the start of the next ten minutely reading
            Date end = TimeUtils.addMinutes(mid, 5);

            // True only when the prior slot belongs to the previous hour; then mid is :55 of that
            // hour and end falls on the hour.
            Boolean minus5 = previousMinuteStraddling == 0;
            String note = null;
            if (minus5) {
                note = "Not yet 10 past";
            }

            return new MidAndEnd(mid, end, note, minus5);
        }

        // Steps back one ten-minute interval.
        @Override public Date getBeginningFromEnd(final Date end) {
            return TimeUtils.addMinutes(end, -10);
        }
    };

    /**
     * Mid points fall half-way through each hour, e.g. 23:34 gives mid 23:30 and end 24:00.
     */
    final static ReadingsTableI HOURLY = new ReadingsTable("Hourly", "HourlyReading", 60,
            RedundantReadingsQueryEnum.HOURLY_READING_BY_GAS_POINT_AT_TIME.getName()) {
        @Override public MidAndEnd getMidPoint(final Date readingTime) {
            // E.g. 23 hours, 34 minutes
            Date nowClearedMS = TimeUtils.clearMS(readingTime);
            // nowClearedMS is e.g. 23 hours, 00 minutes

            Date mid = TimeUtils.addMinutes(nowClearedMS, 30);
            // The result is 23 hours, 30 minutes

            // The end is of course when the next hourly reading commences
            Date end = TimeUtils.addMinutes(nowClearedMS, 60);

            return new MidAndEnd(mid, end, null, null);
        }

        // The prior mid point is 30 minutes before the cleared time, and its end is that cleared
        // time.
        @Override public MidAndEnd getPriorMidPoint(final Date midPoint) {
            Date freshStartOfHourlyReading = TimeUtils.clearMS(midPoint);
            // Subtracting 30 minutes from the start of the hour gives the previous mid point
            Date mid = TimeUtils.addMinutes(freshStartOfHourlyReading, -30);
            Date end = freshStartOfHourlyReading;
            // True when the cleared time is exactly at the start of a day, e.g. 00:00 gives a
            // prior mid point of 23:30 the day before.
            Boolean dawn = atDawn(freshStartOfHourlyReading);

            String note = null;
            if (dawn) {
                note = "At dawn";
            }

            return new MidAndEnd(mid, end, note, dawn);
        }

        // Steps back one hour, matching intervalMinutes 60.
        @Override public Date getBeginningFromEnd(final Date end) {
            return TimeUtils.addHours(end, -1);
        }
    };

    /**
     * 24*60 = 1440 minutes; mid points fall at noon, e.g. 10th September 23:34 gives mid 12:00
     * that day and end 00:00 on the 11th.
     */
    final static ReadingsTableI DAILY = new ReadingsTable("Daily", "DailyReading", 24*60,
            RedundantReadingsQueryEnum.DAILY_READING_BY_GAS_POINT_AT_TIME.getName()) {
        @Override public MidAndEnd getMidPoint(final Date readingTime) {
            // E.g. 10th September at 23 hours, 34 minutes
            Date nowClearedHMS = TimeUtils.clearHMS(readingTime);
            // E.g. 10th September 00:00

            Date mid = TimeUtils.addHours(nowClearedHMS, 12);
            // The result is 10th September 12 noon

            // The end is of course when the next daily reading commences
            Date end = TimeUtils.addHours(nowClearedHMS, 24);

            return new MidAndEnd(mid, end, null, null);
        }

        // Prior mid point is noon of the previous day, ending at midnight on the day of midPoint.
        @Override public MidAndEnd getPriorMidPoint(final Date midPoint) {
            // E.g. 10th September at 23 hours, 34 minutes, 56 secs, 45 millis
            Date freshStartOfDailyReading = TimeUtils.clearHMS(midPoint);
            // E.g. 10th September 00:00

            // Subtracting 12 hours from the start of the day gives the previous mid point
            Date mid = TimeUtils.addHours(freshStartOfDailyReading, -12);
            Date end = freshStartOfDailyReading;

            // Daily never has a recently incomplete.
            Boolean minus5 = false;

            return new MidAndEnd(mid, end, null, minus5);
        }

        // Steps back one day, matching intervalMinutes 1440.
        @Override public Date getBeginningFromEnd(final Date end) {
            return TimeUtils.addDays(end, -1);
        }
    };

}
