/*
 * Wraps one alarm input value, which is expected to hang off either a live alarm or a superseded
 * alarm, to describe it, compare it by key and check that attachment. Describing and checking only
 * print warnings through Err.pr rather than throwing, so a badly attached value still gets a
 * description. Equality first matches the superseded state and gas name, then drills through
 * alarm, metric and map point down to the sample point name.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.TimeUtils;
import com.obrenex.common.utils.Utils;

@SuppressWarnings("ClassHasNoToStringMethod")
public class AlarmInputValueHelper implements CanBeEqualI
{
	private final AlarmInputValueI alarmInputValue;
	private final static boolean STRICT = false;

	public AlarmInputValueHelper(AlarmInputValueI alarmInputValue)
	{
		this.alarmInputValue = alarmInputValue;
	}

	public String helperToString()
	{
		boolean isForSuperseded = alarmInputValue.getSupersededAlarmI() != null, isForAlarm = alarmInputValue.getAlarmI() != null;
		if (!Utils.oneOnlyTrue(isForSuperseded, isForAlarm))
		{
			String msg = "ONLY ONE: isForSuperseded: " + isForSuperseded + ", isForAlarm: " + isForAlarm;
			Err.pr("WARNING: " + msg);
		}
		@SuppressWarnings("StringConcatenationMissingWhitespace") String s = "" + isForSuperseded;

		// The reading value must be non-null here, since toPlainString is called on it; the
		// reading time is converted before printing.
		return "MockAlarmInputValue{" + "isSuperseded='" + s + '\'' + ", alarm='" + alarmInputValue.getAlarmI() + '\''
				+ ", gasName='" + alarmInputValue.getGasName() + '\'' + ", readingTime='"
				+ TimeUtils.decimalToDate(alarmInputValue.getReadingTime()) + '\'' + ", readingValue='"
				+ alarmInputValue.getReadingValue().toPlainString() + '\'' + '}';
	}

	public boolean equalsByPK(final Object other)
	{
		boolean e = false;
		AlarmInputValueI o = (AlarmInputValueI) other;
		// A key match needs the same superseded-or-not state and the same gas name, then either no
		// live alarm on both sides or two live alarms with equal reading time, metric name and
		// sample point name.
		if ((alarmInputValue.getSupersededAlarmI() != null) == (o.getSupersededAlarmI() != null))
			if (alarmInputValue.getGasName().equals(o.getGasName()))
			{
				AlarmI a1 = alarmInputValue.getAlarmI();
				AlarmI a2 = o.getAlarmI();
				// Two values with no live alarm are equal on gas name and superseded state alone;
				// when Utils.oneOnlyNotNull reports true for the pair, e stays false.
				if ((a1 == null) && (a2 == null))
					e = true;
				else if (!Utils.oneOnlyNotNull(a1, a2))
				{
					if (a1.getReadingTime().equals(a2.getReadingTime()))
					{
						final MetricI m1 = a1.getMetricI();
						final MetricI m2 = a2.getMetricI();
						if (m1.getName().equals(m2.getName()))
						{
							final MapPointI mp1 = m1.getMapPointI();
							final MapPointI mp2 = m2.getMapPointI();
							if (mp1.getSamplePointI().getName().equals(mp2.getSamplePointI().getName()))
								e = true;
						}
					}
				}
			}
		return e;
	}

	public void chkAttachedTo()
	{
		// The inner test keeps the warning off when both links are null, so a value attached to
		// nothing passes silently here.
		if (!Utils.oneOnlyNotNull(alarmInputValue.getAlarmI(), alarmInputValue.getSupersededAlarmI()))
		{
			if ((alarmInputValue.getAlarmI() != null) || (alarmInputValue.getSupersededAlarmI() != null))
				Err.pr("WARNING: Should only be attached to alarm or supersededAlarm, not both: alarm: " + alarmInputValue
						.getAlarmI() + ", supersededAlarm: " + alarmInputValue.getSupersededAlarmI());
		}
	}
}
