/*
 * Cayenne entity for an alarm input value, reachable through the domain interface from either an
 * alarm or a superseded alarm. Interface setters cast to the concrete Alarm and SupersededAlarm
 * classes, so only those implementations can be passed.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.AlarmInputValueHelper;
import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.HasHelperI;
import com.jalrovel.server.objects.cayenne.auto._AlarmInputValue;
import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.SupersededAlarmI;

public class AlarmInputValue
	extends _AlarmInputValue
	implements 
		AlarmInputValueI,
		HasHelperI {
	/**
	 * Created once per instance; getHelper hands it out for comparisons and toString delegates to
	 * it.
	 */
	private final AlarmInputValueHelper alarmInputValueHelper;
	
	public AlarmInputValue() {
		alarmInputValueHelper = new AlarmInputValueHelper(this);
	}
	
	@Override
	public CanBeEqualI getHelper() {
		return alarmInputValueHelper;
	}


	@Override
	public AlarmI getAlarmI() {
		return this.getAlarm();
	}


	@Override
	public SupersededAlarmI getSupersededAlarmI() {
		return this.getSupersededAlarm();
	}
	

	@Override
	public void setAlarmI(AlarmI alarm) {
		this.setAlarm((Alarm) alarm);		
	}


	@Override
	public void setSupersededAlarmI(SupersededAlarmI supersededAlarm) {
		this.setSupersededAlarm((SupersededAlarm) supersededAlarm);		
	}
	
	
	@Override
	public String toString() {
		return alarmInputValueHelper.helperToString();
	}
}
