/*
 * Holds one maintenance request for a point: the user names, the point's display name, the
 * substances it covers, a start time kept as a string, a duration in minutes and a reason. No
 * field is reassigned after the constructor, but the substance list itself grows through
 * addSubstance, which skips duplicates with a warning. Both the constructor and addSubstance
 * refuse the substance name "CO/CO2 Ratio".
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.alarmer.common.servicedoi.MaintenanceDOI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class MaintenanceReqDO implements Serializable, MaintenanceDOI {
	private final String userName;
	private final String userLongName;
	private final DisplayNameI pointDisplayName;
	private final List<String> substanceNames;
	private final String startTimeStr;
	private final int minutes;
	private final String reason;


	public MaintenanceReqDO(String userName,
							String userLongName,
							DisplayNameI pointDisplayName,
							List<String> substanceNames,
							String startTimeStr,
							int minutes,
							String reason) {
		super();
		// userName and userLongName must be non-null. pointDisplayName, startTimeStr and reason
		// are taken without checks.
		Assert.isFalse(userName == null);
		this.userName = userName;
		Assert.isFalse(userLongName == null);
		this.userLongName = userLongName;
		this.pointDisplayName = pointDisplayName;
		// Calling contains also requires substanceNames to be non-null. The list passed in is
		// stored directly, so addSubstance adds to the caller's list.
		Assert.isFalse(substanceNames.contains("CO/CO2 Ratio"));
		this.substanceNames = substanceNames;
		this.startTimeStr = startTimeStr;
		this.minutes = minutes;
		this.reason = reason;
	}

	@Override
	public String toString() {
		// Needs a non-null pointDisplayName. userLongName and reason are left out of the text.
		return userName + ", " +
			   pointDisplayName.toDisplay() + ", " +
			   Utils.listToCommaSeparatedStr(substanceNames) + ", " +
			   "START: " + startTimeStr + ", " +
			   minutes + " minutes";
	}

	@Override
	public void addSubstance(String substanceName) {
		// The duplicate check runs first, so a repeated name only logs a warning and never reaches
		// the ratio assertion.
		if (! substanceNames.contains(substanceName)) {
			Assert.isFalse(substanceName.equals("CO/CO2 Ratio"));
			this.substanceNames.add(substanceName);
		} else {
			Err.pr("WARNING: Already have substanceName: <" + substanceName + ">");
		}
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public String getUserLongName() {
		return userLongName;
	}

	@Override
	public DisplayNameI getPointDisplayName() {
		return pointDisplayName;
	}

	@Override
	public List<String> getSubstanceNames() {
		return substanceNames;
	}

	@Override
	public String getStartTimeStr() {
		return startTimeStr;
	}

	@Override
	public int getMinutes() {
		return minutes;
	}

	@Override
	public String getReason() {
		return reason;
	}


}
