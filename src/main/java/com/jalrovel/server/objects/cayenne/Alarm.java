/*
 * Cayenne entity for an alarm that exposes its generated relationships through the domain
 * interfaces, casting incoming interface values to the concrete Cayenne classes. Text output goes
 * through an AlarmHelper built in the constructor, and the threshold setter only lets the alarm
 * level rise.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.AlarmHelper;
import com.jalrovel.server.objects.cayenne.auto._Alarm;
import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.SupersededAlarmI;
import com.obrenex.alarmer.common.domain.objects.UserI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Alarm 
	extends _Alarm
	implements 
		AlarmI {
	private transient AlarmHelper alarmHelper;
	private static int constructedTimes = 0; 
	private int id = 0;
	
	public Alarm() {
		alarmHelper = new AlarmHelper(this);
		constructedTimes++;
		id = constructedTimes;
	}
	

	@Override
	public String toString() {
		String out = alarmHelper.helperToString();
		return out;
	}
	
	@Override
	public void setClickTime(Date clickTime) {
		super.setClickTime(clickTime);
	}

	
	@Override
	public void setAckTime(Date ackTime) {
		super.setAckTime(ackTime);
	}
	
	
	@Override
	public BigDecimal getReadingValue() {
		// Rescales to 12 decimal places with half-up rounding: 1.5 reads as 1.500000000000, and a
		// 5 in the 13th place rounds the 12th digit up.
		BigDecimal out = super.getReadingValue().setScale(12, BigDecimal.ROUND_HALF_UP);
		return out;
	}
	
	
	@Override
	public void setThresholdNumber(Integer newThresholdNumber) {
		Integer $old = super.getThresholdNumber();
		// With an existing number the new one must be strictly higher: 1 to 2 passes, while 2 to 2
		// or 3 to 1 is reported through Err.error.
		if($old != null) {
			if($old >= newThresholdNumber) {
				Err.error("Can only set higher. Trying from " + $old + " to " + newThresholdNumber);
			}
		}
		// Zero and negatives fail regardless of the previous value; no upper bound is checked
		// here.
		Assert.isFalse(newThresholdNumber <= 0, "Can only set alarm point to 1,2 or 3");
		super.setThresholdNumber(newThresholdNumber);
		// Only real changes are logged; the first assignment from null is silent.
		if($old != null) {
			Err.pr("Threshold for " + this + " has changed from " + $old + " to " + newThresholdNumber);
		}
	}
	
	
	@Override
	public void setUserI(UserI user) {
		this.setUser((User) user);
	}


	@Override
	public UserI getUserI() {
		return this.getUser();
	}
	
	
	@Override
	public MetricI getMetricI() {
		return this.getMetric();
	}
	
	
	@Override
	public void setMetricI(MetricI metricI) {
		this.setMetric((Metric) metricI);
	}


	@Override
	public List<SupersededAlarmI> getSupersededAlarmIs() {
		// Built as a new list so the element type can widen to SupersededAlarmI; edits to it leave
		// the relationship untouched.
		List<SupersededAlarmI> out = new ArrayList<SupersededAlarmI>();
		List<SupersededAlarm> $tmp = this.getSupersededAlarms();
		for(int i = 0; i < $tmp.size(); i++) {
			SupersededAlarm alarm = $tmp.get(i);
			out.add(alarm);
		}
		return out;
	}
	

	@Override
	public void addToAlarmInputValueIs(AlarmInputValueI alarmInputValueI) {
		this.addToInputValues((AlarmInputValue) alarmInputValueI);
	}


	@Override
	public void removeFromAlarmInputValueIs(AlarmInputValueI alarmInputValueI) {
		this.removeFromInputValues((AlarmInputValue) alarmInputValueI);		
	}


	@Override
	public List<AlarmInputValueI> getAlarmInputValueIs() {
		List<AlarmInputValueI> out = new ArrayList<AlarmInputValueI>();
		List<AlarmInputValue> $tmp = this.getInputValues();
		for(int i = 0; i < $tmp.size(); i++) {
			AlarmInputValue inputValue = $tmp.get(i);
			out.add(inputValue);
		}
		return out;
	}


	@Override
	public boolean isInteresting() {
		boolean out = false;
		// Interesting only while the alarm has not come good and its metric's map point is still
		// open, with no end time.
		if(this.getComeGoodTime() == null) {
			if(this.getMetric().getMapPoint().getEndTime() == null) {
				out = true;
			}
		}
		return out;
	}
}
