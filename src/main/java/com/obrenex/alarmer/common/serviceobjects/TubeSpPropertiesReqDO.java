/*
 * Pairs a sample point name with a disabled flag as a value object that cannot change after
 * construction. Two instances are equal only when both the name and the flag match.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.servicedoi.TubeSpPropertiesDOI;
import com.obrenex.common.utils.Assert;

import java.io.Serializable;

public class TubeSpPropertiesReqDO implements Serializable,
		                                      TubeSpPropertiesDOI {
	private       final String samplePointName;
	private       final boolean isDisabled;

	public TubeSpPropertiesReqDO(final String samplePointName,
	                             final boolean isDisabled) {
		// A null name fails here with NullPointerException, so every constructed instance has a
		// non-null name and "tube0" is never accepted.
		Assert.isFalse(samplePointName.equals("tube0"));
		this.samplePointName = samplePointName;
		this.isDisabled = isDisabled;
	}

	@Override
	public String getSamplePointName() {
		return this.samplePointName;
	}

	@Override
	public boolean isDisabled() {
		return this.isDisabled;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		final TubeSpPropertiesReqDO tsprdo = (TubeSpPropertiesReqDO)o;

		// A name with different disabled flags counts as two distinct values, and hashCode
		// reflects this by adding 1 for true.
		if (isDisabled != tsprdo.isDisabled) return false;
		if (samplePointName != null ?
			    !samplePointName.equals(tsprdo.samplePointName) :
			    tsprdo.samplePointName != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = samplePointName != null ? samplePointName.hashCode() : 0;
		result = 31 * result + (isDisabled ? 1 : 0);
		return result;
	}
}
