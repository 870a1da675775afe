/*
 * Holds the editable settings of one tube: its identifier, display name, ordinal, sample and
 * blow-back durations, fixed order, and the held and in-service flags. Durations are kept in
 * milliseconds, and the minute and second accessors convert to and from that form. Equality and
 * hashing depend only on the tube identifier, so two objects with different settings but the same
 * identifier are equal.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.TubeIdentifierDOI;
import com.obrenex.alarmer.common.servicedoi.TubeDOI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.io.Serializable;

public class TubeReqDO implements Serializable,
		                          TubeDOI {
	private TubeIdentifierDOI tubeIdentifier;
	private String            displayName;
	private Integer           ordinal;
	private Integer           sampleMilliseconds;
	private int               blowBackMilliseconds;
	private int fixedOrder;
	private boolean held;
	private boolean inService;
	/**
	 * Taken from a class-wide counter, so the first instance gets 1, the next 2, and so on within
	 * one JVM; equals and hashCode ignore it.
	 */
	public final int id;
	private static int constructedTimes;

	public static TubeReqDO newInstance() {
		return new TubeReqDO();
	}

	private TubeReqDO() {
		constructedTimes++;
		id = constructedTimes;

	}

	@Override
    public Integer getOrdinal() {
        return this.ordinal;
    }

	/**
	 * @param ordinal null is disabled. Never zero.
	 */
	@Override
    public void setOrdinal(Integer ordinal) {
		// null is allowed and means disabled, while zero is rejected because ordinals start at 1.
		if (ordinal != null) {
			Assert.isFalse(ordinal == 0,
					"null ordinal is disabled, and ordinal starts from 1, " +
							"so ordinal should never be zero");
		}

		this.ordinal = ordinal;
		Err.pr(AppNote.SWITCH_AND_SAMPLE, "TubeReqDO.setOrdinal() to: <" + this.getTubeIdentifier() + ">");
	}

	/**
	 *
	 * @return TubeIdentifierDOI instance
	 */
	@Override
    public TubeIdentifierDOI getTubeIdentifier() {
        return this.tubeIdentifier;
    }

	/**
	 * No check that the identifier as text starts with {@code tube}
	 * @param tubeIdentifier TubeIdentifierDOI
	 */
	@Override
    public void setTubeIdentifier(TubeIdentifierDOI tubeIdentifier) {
        this.tubeIdentifier = tubeIdentifier;
    }

	@Override
	public String toString() {
		return "TubeReqDO{" +
				"tubeIdentifier='" + tubeIdentifier + '\'' +
				", ordinal=" + ordinal +
				", sampleMilliseconds=" + sampleMilliseconds +
				", blowBackMilliseconds=" + blowBackMilliseconds +
				", held=" + held +
				", displayName=" + displayName +
				", inService=" + inService +
				'}';
	}

	@Override
	public void decOrdinal() {
		// Unboxes the Integer, so a null ordinal throws NullPointerException; unlike setOrdinal,
		// this does not check for zero.
		this.ordinal--;
		Err.pr(AppNote.SWITCH_AND_SAMPLE, "TubeReqDO.decOrdinal() to: <" + this.getTubeIdentifier() + ">");
	}

	@Override
	public void incOrdinal() {
		this.ordinal++;
		Err.pr(AppNote.SWITCH_AND_SAMPLE, "TubeReqDO.incOrdinal() to: <" + this.getTubeIdentifier() + ">");
	}

	@Override
    public String getDisplayName() {
        return this.displayName;
    }

	@Override
    public Integer getSampleMilliseconds() {
        return this.sampleMilliseconds;
    }

	@Override
    public int getBlowBackMilliseconds() {
        return this.blowBackMilliseconds;
    }

	@Override
    public void setSampleMilliseconds(final Integer sampleMilliseconds) {
        this.sampleMilliseconds = sampleMilliseconds;
    }

	@Override
    public void setBlowBackMilliseconds(final Integer blowBackMilliseconds) {
        // The Integer is unboxed into an int field, so passing null throws NullPointerException.
        this.blowBackMilliseconds = blowBackMilliseconds;
    }

	@Override
    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    private static final int ONE_MINUTE=60000;
    private static final int ONE_SECOND =1000;

	@Override
    public Integer getSampleMinutes() {
		Integer minutes = null;
		if (this.sampleMilliseconds != null) {
			// The division is done in double before Utils.round returns an Integer, for example
			// 90000 ms gives 1.5 minutes before rounding; when no sample duration is set, null is
			// returned.
			minutes = Utils.round(
					Utils.doubleDivide(this.sampleMilliseconds,ONE_MINUTE)
			);
		}
        return minutes;
    }

	@Override
    public Integer getSampleSeconds() {
		Integer seconds = null;
		if (this.sampleMilliseconds != null) {
			// Like getSampleMinutes but in seconds, for example 2500 ms gives 2.5 before rounding.
			seconds = Utils.round(Utils.doubleDivide(this.sampleMilliseconds, ONE_SECOND));
		}
        return seconds;
    }

	@Override
    public int getBlowBackMinutes() {
        // This is an int rather than an Integer, so an unset blow-back gives 0 minutes instead of
        // null.
        return Utils.round(Utils.doubleDivide(this.blowBackMilliseconds,ONE_MINUTE));
    }

	@Override
    public void setSampleMinutes(final int minutes) {
		// The multiplication is int arithmetic, so more than 35791 minutes overflows.
		sampleMilliseconds = minutes * ONE_MINUTE;
		Err.pr(AppNote.CHANGE_SAMPLING_DURATION.getMarker() +
				" Set sample minutes to " + minutes + ", so milliseconds is " + this.sampleMilliseconds);
    }

	@Override
    public void setSampleSeconds(final int seconds) {
		sampleMilliseconds = seconds * ONE_SECOND;
		Err.pr(AppNote.CHANGE_SAMPLING_DURATION.getMarker() +
				" Set sample seconds to " + seconds + ", so milliseconds is " + this.sampleMilliseconds);
    }

	@Override
    public void setBlowBackMinutes(final int minutes) {
        this.blowBackMilliseconds = minutes * ONE_MINUTE;
    }

	/**
	 * @return fixed order instruction, else zero if none has been set.
	 */
	@Override
	public int getFixedOrder() {
		// Zero means no fixed order has been set, and it is also the field's default.
		return fixedOrder;
	}

	@Override
	public void setFixedOrder(int fixedOrder) {
		this.fixedOrder = fixedOrder;
	}

	@Override
	public boolean isHeld() {
		return held;
	}
	@Override
	public void setHeld(boolean held) {
		this.held = held;
	}

	@Override
	public boolean isInService() {
		return inService;
	}

	@Override
	public void setInService(boolean inService) {
		this.inService = inService;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		final TubeReqDO trdo = (TubeReqDO)o;

		//noinspection SimplifiableIfStatement
		if (!tubeIdentifier.equals(trdo.tubeIdentifier)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the identifier alone, which keeps it consistent with equals and also throws when
		// the identifier is null.
		return tubeIdentifier.hashCode();
	}

	@Override
	public boolean isNull() {
		return false;
	}

}
