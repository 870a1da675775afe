/*
 * Extends the substance sample with its maintenance, sample point name, metric name and how it was
 * collected. It also re-declares four inherited getters without changing them.
 */
package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;

import java.util.Date;

public interface NamedGasSampleI extends AbstractSubstanceSampleI  {
	@Override
	String getPointSubstanceId();
	@Override
	String getPointSubstanceValue();
	@Override
	Date getCaptureTime();
	@Override
	ReadingPropertiesI getReadingProperties();

	MaintenanceI getMaintenance();
	
	void makeClientIgnore();
	
	String getSamplePointName();
	
	String getMetricName();
	
	String howCollected();
}
