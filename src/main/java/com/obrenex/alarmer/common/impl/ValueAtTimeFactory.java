/*
 * Creates readings by forwarding to the static factories of ValueAtTime and NameValueAtTime, and
 * rebuilds a reading from the two text parts that ValueAtTime.toString() writes.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.NameValueAtTimeI;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.SeaLogger;

import java.math.BigDecimal;
import java.util.Date;

public class ValueAtTimeFactory implements ValueAtTimeFactoryI {
	/**
	 * These three markers match the text ValueAtTime.toString() puts around the value and the
	 * time.
	 */
	final public static String VALUE_BOILER = "value: <";
	final public static String TIME_BOILER = "time: <";
	final public static String END_BOILER = ">";
	

	/**
	 * Parses the value and time strings in the form written by ValueAtTime.toString().
	 */
	public ValueAtTimeI parseFrom(String fromV, String fromT) {
		// The caller must first split the toString() text into its value part and its time part,
		// such as "value: <1.500000000000>" and a "time: <...>" part.
		Assert.isTrue(fromV.startsWith(VALUE_BOILER),"[" + fromV + "]");
		Assert.isTrue(fromT.startsWith(TIME_BOILER),	"[" + fromT + "]");
		Assert.isTrue(fromV.endsWith(END_BOILER));
		Assert.isTrue(fromT.endsWith(END_BOILER));
		String value = NameUtils.getBetween(fromV, VALUE_BOILER, END_BOILER);
		String oldTime = NameUtils.getBetween(fromT, TIME_BOILER, END_BOILER);
		// Reverses SeaLogger.format, which toString() used for the time.
		Date time = SeaLogger.strToDate(oldTime);
		
		ValueAtTimeI ans = ValueAtTime._newInstance(time, "Parsing when repeating last session");
		// setValue applies the scale-12 check, which holds for text written from a scale-12 value
		// because toPlainString keeps all twelve decimals. The result has no reading properties.
		ans.setValue(new BigDecimal(value));
		return ans;
	}
	
	public ValueAtTimeI create(Date time, String reason) {
		return ValueAtTime._newInstance(time, reason);
	}

	public ValueAtTimeI create(
									BigDecimal numValue) {
		// The value is stored without the scale check, and no time or reason is set.
		return ValueAtTime._newInstance(numValue);
	}

	public ValueAtTimeI create(
			Date time,
			String reason,
			BigDecimal numericValue) {
		return ValueAtTime._newInstance(
			time,
			reason,
			numericValue);
	}
	
	public ValueAtTimeI createCommsErrInstance(Date time, String reason) {
		return ValueAtTime._commsErrInstance(time, reason);
	}
	
	public NameValueAtTimeI create(String name,
			BigDecimal value, Date time, String reason,
			ReadingPropertiesI reading) {
		
		return NameValueAtTime._newInstance(name, value, time, reason, reading);
	}
	
	public NameValueAtTimeI create(String name,
			BigDecimal numeric, String reason) {
		
		return NameValueAtTime._newInstance(name, numeric, reason);
	}

	public int indexOf(NameValueAtTimeI[] set, String name) {
		return NameValueAtTime._indexOf(set, name);
	}

}
