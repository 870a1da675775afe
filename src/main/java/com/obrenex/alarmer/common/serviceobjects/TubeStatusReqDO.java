/*
 * Captures one sample point's status as a fixed set of flags plus a duration, created only through
 * newInstance. getStatusShock and getNonManualExogenousShock each pick the first set flag in a
 * fixed priority order and return its name, and toString lists every set flag for logging.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.servicedoi.TubeStatusDOI;
import com.obrenex.common.utils.Assert;

import java.io.Serializable;

/**
 * {@link TubeStatusDOI} implementation
 */
public class TubeStatusReqDO implements Serializable, TubeStatusDOI {

	private       final String samplePointName;
	private final boolean switchedTo;
	private final boolean sampling;
	private final boolean sampled;
	private final boolean blowingBack;
	private final boolean calibratingMan;
	private final boolean calibratingAuto;
	private final boolean maintaining;
	private final boolean bagSampling;
	private final boolean manualMode;
	private final boolean heldInstructed;
	private final int duration;
	private final boolean firstHoldSampleDone;
	private final boolean plcDisconnected;

	public static TubeStatusReqDO newInstance(
			String samplePointName,
			boolean switchedTo,
			boolean sampling,
			boolean sampled,
			boolean blowingBack,
			boolean calibratingMan,
			boolean calibratingAuto,
			boolean maintaining,
			boolean bagSampling,
			boolean manualMode,
			boolean heldInstructed,
			int duration,
			boolean firstHoldSampleDone,
			boolean plcDisconnected) {
		// The arguments go to the constructor in the same order; because thirteen parameters are
		// booleans side by side, swapping two still compiles, so callers must keep the positions
		// right.
		return new TubeStatusReqDO(
				samplePointName,
				switchedTo,
				sampling,
				sampled,
				blowingBack,
				calibratingMan,
				calibratingAuto,
				maintaining,
				bagSampling,
				manualMode,
				heldInstructed,
				duration,
				firstHoldSampleDone,
				plcDisconnected);
	}

	private TubeStatusReqDO(
			String samplePointName,
			boolean switchedTo,
			boolean sampling,
			boolean sampled,
			boolean blowingBack,
			boolean calibratingMan,
			boolean calibratingAuto,
			boolean maintaining,
			boolean bagSampling,
			boolean manualMode,
			boolean heldInstructed,
			int duration,
			boolean firstHoldSampleDone,
			boolean plcDisconnected) {
		// Rejects "tube0"; a null name throws NullPointerException here.
		Assert.isFalse(samplePointName.equals("tube0"));
		this.samplePointName = samplePointName;
		this.switchedTo = switchedTo;
		this.sampling = sampling;
		this.sampled = sampled;
		this.blowingBack = blowingBack;
		this.calibratingMan = calibratingMan;
		this.calibratingAuto = calibratingAuto;
		this.maintaining = maintaining;
		this.bagSampling = bagSampling;
		this.manualMode = manualMode;
		this.heldInstructed = heldInstructed;
		this.duration = duration;
		this.firstHoldSampleDone = firstHoldSampleDone;
		this.plcDisconnected = plcDisconnected;
	}

	@Override
	public boolean isBlowingBack() {
		return this.blowingBack;
    }

	@Override
	public boolean isCalibratingMan() {
		return this.calibratingMan;
    }

	@Override
	public boolean isCalibratingAuto() {
		return this.calibratingAuto;
    }

	@Override
	public boolean isInMaintenance() {
		return this.maintaining;
    }

	@Override
	public boolean isBagSampling() {
		return this.bagSampling;
    }

	@Override
	public boolean isManualMode() {
		return this.manualMode;
    }

	@Override
	public boolean isHeldInstructed() {
		return this.heldInstructed;
    }

	@Override
	public int getDuration() {
		return this.duration;
    }

	@Override
	public boolean getFirstHoldSampleDone() { return this.firstHoldSampleDone; }

	public boolean isPLCDisconnected() {
		return this.plcDisconnected;
    }

	/**
	 * Gets the single shock that matters most.
	 *
	 * @return String which is either a shock (in which case it describes the shock shortly),
	 * or is null (in which case there is no shock)
	 */
	@Override
	public String getStatusShock() {
		// Checks flags in priority order: calibratingMan, calibratingAuto, maintaining,
		// bagSampling, manualMode, blowingBack, then plcDisconnected, and the first true one wins.
		// For example, if calibratingMan and blowingBack are both set, the result is the
		// manual-calibration short name. switchedTo, sampling, sampled, heldInstructed and
		// duration never affect the result, and the method returns null when none of these flags
		// is set.
		String s = null;
		if (this.isCalibratingMan())
			s = OccupationReasonEnum.CALIBRATING_MODE_MAN.getShortName();
		else if (this.isCalibratingAuto())
			s = OccupationReasonEnum.CALIBRATING_MODE_AUTO.getShortName();
		else if (this.isInMaintenance())
			s = OccupationReasonEnum.MAINTENANCE_MODE.getShortName();
		else if (this.isBagSampling())
			s = OccupationReasonEnum.BAG_SAMPLE_MODE.getShortName();
		else if (this.isManualMode())
			s = OccupationReasonEnum.SUPERVISING_MANUAL_MODE.getShortName();
		else if (this.isBlowingBack())
			s = "Blowing-back";
		else if (this.isPLCDisconnected())
			s = OccupationReasonEnum.PLC_OFF_MODE.getShortName();
		return s;
    }

	@Override
	public String getNonManualExogenousShock() {
		// Uses the same order as getStatusShock but skips manualMode and blowingBack. Maintenance,
		// bag sampling and PLC-off return getName rather than the short name, while both
		// calibrating cases keep the short name.
		String s = null;
		if (this.isCalibratingMan())
			s = OccupationReasonEnum.CALIBRATING_MODE_MAN.getShortName();
		else if (this.isCalibratingAuto())
			s = OccupationReasonEnum.CALIBRATING_MODE_AUTO.getShortName();
		else if (this.isInMaintenance())
			s = OccupationReasonEnum.MAINTENANCE_MODE.getName();
		else if (this.isBagSampling())
			s = OccupationReasonEnum.BAG_SAMPLE_MODE.getName();
		else if (this.isPLCDisconnected())
			s = OccupationReasonEnum.PLC_OFF_MODE.getName();
		return s;
    }

	@Override
	public boolean isSampled() {
		return this.sampled;
	}

	@Override
	public boolean isSampling() {
		return this.sampling;
	}

	@Override
	public boolean isSwitchedTo() {
		return this.switchedTo;
	}

	/**
	 * Builds a pipe-delimited list of the true flags that starts and ends with "|". For example,
	 * sampling plus blowingBack gives "|sampling|blowingBack|", and no flags give just "|";
	 * duration and firstHoldSampleDone are never listed.
	 */
	private String describeProperties() {
		String s = "|";
		if (this.switchedTo) s += "switchedTo|";
		if (this.sampling) s += "sampling|";
		if (this.sampled) s += "sampled|";
		if (this.blowingBack) s += "blowingBack|";
		if (this.calibratingMan) s += "calibratingMan|";
		if (this.calibratingAuto) s += "calibratingAuto|";
		if (this.maintaining) s += "maintaining|";
		if (this.bagSampling) s += "bagSampling|";
		if (this.manualMode) s += "manualMode|";
		if (this.heldInstructed) s += "heldInstructed|";
		if (this.plcDisconnected) s += "plcDisonnected|";
		return s;
    }

	@Override
	public String toString() {
		// For example, "tube3 - |sampling|".
		return this.samplePointName + " - " + describeProperties();
	}

	@Override
	public String getSamplePointName() {
		return this.samplePointName;
	}
}
