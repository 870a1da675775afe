/*
 * Read-only view of one substance sample: its point-substance ID, capture time, raw string value,
 * reading properties and whether it was under maintenance.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;

import java.util.Date;

public interface AbstractSubstanceSampleI {

	public String 	               getPointSubstanceId();
	public Date       	           getCaptureTime();
	public ReadingPropertiesI    getReadingProperties();
	public String                  getPointSubstanceValue();
	public boolean                 isBeingMaintained();
}
