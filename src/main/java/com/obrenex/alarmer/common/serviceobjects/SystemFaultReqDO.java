/*
 * Represents one reported fault as a message plus two time strings: a start time fixed at
 * construction and a last-update time that updateTimeStr can replace. newList makes one fault per
 * message, and getValue turns a fault into the text for a named column by parsing the stored time
 * strings back into dates and reformatting them.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.MessageStatementDOI;
import com.obrenex.alarmer.common.domain.SystemFaultDOI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * {@link SystemFaultDOI} implementation
 */
public class SystemFaultReqDO implements Serializable,
                                         SystemFaultDOI {

	/**
	 * Every fault in the result gets the same formatted time, so on creation each one's start and
	 * last-update strings are equal; the output keeps the input order, and an empty message list
	 * gives an empty list.
	 */
	public static List<SystemFaultDOI> newList(List<MessageStatementDOI> messages, Date now) {
		List<SystemFaultDOI> list = new ArrayList<>();
		for (int i = 0; i < messages.size(); i++) {
			MessageStatementDOI message = messages.get(i);
			list.add(new SystemFaultReqDO(SeaLogger.format(now), message));
		}
		return list;
	}

	/**
	 * @param heading String column heading
	 * @return Object the text shown under that heading
	 */
	@Override
	public Object getValue(String heading) {
		String text = null;
		if (heading.equals("Began")) {
			// The stored strings are parsed with SeaLogger.strToDate, so they must be in the form
			// SeaLogger.format produces, as newList does; the public constructor accepts any
			// non-null string.
			Date date = SeaLogger.strToDate(startTimeStr);
			text = TimeUtils.DATE_TIME_SHORT_FORMAT_3.format(date);
		} else if (heading.equals("Last update")) {
			Date date = SeaLogger.strToDate(timeStr);
			text = TimeUtils.DATE_TIME_SHORT_FORMAT_3.format(date);
		} else if (heading.equals("Warning")) {
			text = errorMessage.getMessage();
		} else {
			// An unknown heading is passed to Err.error, and if that call returns, the method
			// returns null.
			Err.error("Heading not understood: <" + heading + ">");
		}
		return text;
	}

	private       String    timeStr;
	private final String    startTimeStr;
	private final MessageStatementDOI errorMessage;

	public SystemFaultReqDO(final String timeStr,
	                        final MessageStatementDOI errorMessage) {
		Assert.notNull(timeStr, "No timeStr 2");
		Assert.notNull(errorMessage, "No errorMessage 2");
		this.timeStr = timeStr;
		// startTimeStr copies the first time and is final, so "Began" keeps showing creation time
		// while "Last update" follows each updateTimeStr call.
		this.startTimeStr = this.timeStr;
		this.errorMessage = errorMessage;

	}

	@Override
	public String getTimeStr() {
		return this.timeStr;
	}

	@Override
	public void updateTimeStr(final String timeStr) {
		// Unlike the constructor, this accepts null.
		this.timeStr = timeStr;
	}

	@Override
	public boolean isForClientToClearAll() {
		return false;
	}

	@Override
	public MessageStatementDOI getErrorMessage() {
		return this.errorMessage;
	}

	@Override
	public String getStartTimeStr() {
		return startTimeStr;
	}

	@Override
	public String toString() {
		return "timeStr: " + this.timeStr + ", message: " + this.errorMessage.toDetailedString();
	}
}
