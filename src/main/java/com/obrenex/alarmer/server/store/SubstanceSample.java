package com.obrenex.alarmer.server.store;

import com.obrenex.alarmer.common.domain.AbstractSubstanceSampleI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;

import java.util.Date;

/**
 * One reading of a substance at a point as it comes from the PLC. Its id is "point,substance",
 * e.g. "P1,Carbon_Monoxide"; the value, held as text, is set once the register has been read.
 */
public class SubstanceSample implements AbstractSubstanceSampleI {

	private final String pointSubstanceId;
	private final Date captureTime;
	private final ReadingPropertiesI readingProperties;
	private String pointSubstanceValue;

	public SubstanceSample(String pointSubstanceId, Date captureTime, ReadingPropertiesI readingProperties) {
		this.pointSubstanceId = pointSubstanceId;
		this.captureTime = captureTime;
		this.readingProperties = readingProperties;
	}

	public String getPointSubstanceId() {
		return pointSubstanceId;
	}

	public Date getCaptureTime() {
		return captureTime;
	}

	public ReadingPropertiesI getReadingProperties() {
		return readingProperties;
	}

	public String getPointSubstanceValue() {
		return pointSubstanceValue;
	}

	public void setPointSubstanceValue(String pointSubstanceValue) {
		this.pointSubstanceValue = pointSubstanceValue;
	}

	/** Samples straight from the PLC carry no maintenance. */
	public boolean isBeingMaintained() {
		return false;
	}

	public String toString() {
		return pointSubstanceId + ", " + pointSubstanceValue + ", " + readingProperties;
	}
}
