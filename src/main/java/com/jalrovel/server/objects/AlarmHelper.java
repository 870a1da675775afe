/*
 * Wraps one alarm to give it a readable description and a key-based equality check through
 * CanBeEqualI. Two alarms count as equal when their metrics are equal by key and Utils.compareTo
 * reports their reading times as zero apart.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.TimeUtils;
import com.obrenex.common.utils.Utils;

import java.util.Date;

public class AlarmHelper implements CanBeEqualI
{
	private final AlarmI alarm;

	public AlarmHelper(final AlarmI alarm)
	{
		this.alarm = alarm;
	}

	public String helperToString()
	{
		// The asserts run before the metric chain is dereferenced; only the reading time may be
		// null, and it then prints as null.
		Assert.notNull(alarm, "No alarm");
		Assert.notNull(alarm.getMetricI(), "No metric");
		Assert.notNull(alarm.getMetricI().getMapPointI(), "No map point");
		Date d = null;
		if (alarm.getReadingTime() != null)
			d = TimeUtils.decimalToDate(alarm.getReadingTime());
		return alarm.getMetricI().getMapPointI().getDisplayName() + ", " + alarm.getMetricI().getName() + ", RD-ING TIME: " + d + ", THRESH: " + alarm.getThresholdNumber() + ", ACK TIME: " + alarm
				.getAckTime();
	}

	public boolean equalsByPK(final Object other)
	{
		boolean e = false;
		AlarmI o = (AlarmI) other;
		if (alarm.getMetricI().equalsByPK(o.getMetricI()))
			if (Utils.compareTo(alarm.getReadingTime(), o.getReadingTime()) == 0)
				e = true;
		return e;
	}
}
