/*
 * Reports whether manual mode can be entered. A null reason means okay, a reason with
 * alreadyOccupied false is some other problem, and alreadyOccupied true is the occupied case.
 * alreadyOccupied is fixed at construction, while the reason and current blow name can be set
 * afterwards. As a result, isOkay and isOtherProblem follow the latest call to
 * setReasonCannotStartManualMode.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.servicedoi.ManualModeEntryInfoDOI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.io.Serializable;

public class ManualModeEntryInfoReqDO implements Serializable, ManualModeEntryInfoDOI {

	private final boolean alreadyOccupied;
	
	private              String  reasonCannotStartManualMode;
	private              String  currentBlowName;
	
	/**
	 * @param reasonCannotStartManualMode  Must be non-null if alreadyOccupied is true.
	 * @param alreadyOccupied
	 */
	public ManualModeEntryInfoReqDO (String reasonCannotStartManualMode, boolean alreadyOccupied) {
		this.reasonCannotStartManualMode = reasonCannotStartManualMode;
		this.alreadyOccupied = alreadyOccupied;
		
		// Only the occupied case demands a reason. Without occupation a null reason is allowed,
		// and it makes isOkay true.
		if (alreadyOccupied) {
			Assert.notNull(reasonCannotStartManualMode, "Need to have a reason when already occupied, perhaps showing the user");
		}
	}
	
	/**
	 * Leaves the reason null, so the result starts out okay until a reason is set.
	 */
	public ManualModeEntryInfoReqDO () {
		alreadyOccupied = false;
	}
	
	@Override
	public String toString() {
		return "REASON: " + reasonCannotStartManualMode + 
			   ", alreadyOccupied: " + alreadyOccupied;
	}
	
	public boolean isOkay() {
		return reasonCannotStartManualMode == null;
	}

	@Override
	public boolean isOtherProblem() {
		return alreadyOccupied == false && reasonCannotStartManualMode != null;
	}

	@Override
	public boolean isAlreadyOccupiedProblem() {
		// Ignores the reason, so an occupied instance whose reason is later set to null reports
		// true here and from isOkay.
		return alreadyOccupied == true;
	}

	@Override
	public String getCurrentBlowName() {
		return currentBlowName;
	}

	public void setCurrentBlowName(String currentBlowName) {
		this.currentBlowName = currentBlowName;
	}

	@Override
	public String getReasonCannotStartManualMode() {
		return reasonCannotStartManualMode;
	}

	public void setReasonCannotStartManualMode(String reasonCannotStartManualMode) {
		this.reasonCannotStartManualMode = reasonCannotStartManualMode;
		
		// Each change is logged under the SEQ_PLC_MODES note.
		Err.pr(AppNote.SEQ_PLC_MODES, "Reason cannot start manual mode been set to <" + reasonCannotStartManualMode + ">");
	}
}
