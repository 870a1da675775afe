/*
 * Holds one superseded alarm in memory: its reading time and value, threshold number, user, click
 * and acknowledge times, and action and reason texts. It serves as both a SupersededAlarmI and an
 * ROAlarmI. The metric is not stored here but taken from the linked alarm, and the come-good time
 * is always null. Alarm input values are kept linked in both directions: adding a value points it
 * back at this object, and removing it clears that link.
 */
package com.jalrovel.server.objects.memory;

import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ROAlarmI;
import com.obrenex.alarmer.common.domain.objects.SupersededAlarmI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MockSupersededAlarm implements SupersededAlarmI, ROAlarmI {

	private BigDecimal readingTime;
	private BigDecimal readingValue;
	private Integer thresholdNumber;
	private Date clickTime;
	private UserI user;
	private Date ackTime;
	private String actionText;
	private AlarmI alarm;
	/**
	 * Starts empty. getAlarmInputValueIs returns this same list, so anything a caller adds or
	 * removes changes this alarm's contents.
	 */
	private List<AlarmInputValueI> alarmInputValues = new ArrayList();
	private String reasonForActionText;

	@Override
	public BigDecimal getReadingTime() {
		return readingTime;
	}

	@Override
	public BigDecimal getReadingValue() {
		return readingValue;
	}

	@Override
	public Date getComeGoodTime() {
		// No field backs this value, so it is null whatever has been set.
		return null;
	}

	@Override
	public Date getClickTime() {
		return clickTime;
	}

	@Override
	public MetricI getMetricI() {
		// Delegates to the owning alarm, so setAlarmI must be called first or this throws
		// NullPointerException; toString goes through here once an alarm is set.
		return alarm.getMetricI();
	}

	@Override
	public UserI getUserI() {
		return user;
	}

	@Override
	public AlarmI getAlarmI() {
		return alarm;
	}

	@Override
	public void setAlarmI(AlarmI alarm) {
		this.alarm = alarm;
	}

	@Override
	public Date getAckTime() {
		return ackTime;
	}

	@Override
	public String getActionText() {
		return actionText;
	}

	@Override
	public Integer getThresholdNumber() {
		return thresholdNumber;
	}

	@Override
	public void setReadingTime(BigDecimal readingTime) {
		this.readingTime = readingTime;
	}

	@Override
	public void setReadingValue(BigDecimal readingValue) {
		this.readingValue = readingValue;
	}

	@Override
	public void setThresholdNumber(Integer thresholdNumber) {
		this.thresholdNumber = thresholdNumber;
	}

	@Override
	public void setUserI(UserI user) {
		this.user = user;
	}

	@Override
	public void setActionText(String actionText) {
		this.actionText = actionText;
	}

	@Override
	public void setAckTime(Date ackTime) {
		this.ackTime = ackTime;
	}

	@Override
	public void setClickTime(Date clickTime) {
		this.clickTime = clickTime;
	}

	// Collection relationships
	@Override
	public void addToAlarmInputValueIs( AlarmInputValueI inputValue ) {
		// The add does not check for an existing entry, so adding the same value twice lists it
		// twice.
		this.alarmInputValues.add(inputValue);
		// The back-reference is set only when the value does not already point at this object.
		if (inputValue.getSupersededAlarmI() != this) inputValue.setSupersededAlarmI(this);
	}
	@Override
	public void removeFromAlarmInputValueIs( AlarmInputValueI inputValue ) {
		this.alarmInputValues.remove(inputValue);
		// The back-reference is cleared even when the value was not in the list.
		inputValue.setSupersededAlarmI(null);
	}
	@Override
	public List<AlarmInputValueI> getAlarmInputValueIs() {
		return this.alarmInputValues;
	}

	@Override
	public String toString() {
		// The metric is read only when an alarm is linked, because getMetricI dereferences the
		// alarm.
		return "MockSupersededAlarm{" +
				"user=" + user +
				", readingTime=" + readingTime +
				", metric=" + (alarm == null ? null : getMetricI()) +
				'}';
	}

	@Override
	public String getReasonForActionText() {
		return reasonForActionText;
	}

	@Override
	public void setReasonForActionText(String reasonForActionText) {
		this.reasonForActionText = reasonForActionText;
	}
}
