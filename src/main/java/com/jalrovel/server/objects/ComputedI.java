/*
 * Describes a computed reading: where it was sampled, which substance and metric it belongs to,
 * its value and capture time, and the inputs and collection method behind it. Maintenance is
 * attached through the one setter; every other member only reads.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.NameValueAtTimeI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ComputedI {
	String getSamplePointName();

	String getPointSubstanceValue();

	String getMetricName();

	BigDecimal getValue();

	Date getCaptureTime();

	void setMaintenance(final MaintenanceI maintenance);

	ReadingPropertiesI getReadingProperties();

	String getPointMetricId();

	boolean isCompound();

	GasSourceTypeI getGasSourceType();

	String getPointSubstanceId();

	List<String> getPhysicalSubstanceNames();

	List<NameValueAtTimeI> getInputs();

	String howCollected();
}
