/*
 * Turns one PLC-side sample into a domain substance-at-point value. It splits the sample's id into
 * point and substance, then attaches the capture time, the maintenance state and the reading
 * properties. When the reading is not in error, it also attaches the numeric value.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.alarmer.common.domain.AbstractSubstanceSampleI;
import com.obrenex.alarmer.common.domain.AllSubstancesI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.SubstanceAtPointValueI;
import com.obrenex.alarmer.common.domain.ValueAtTimeFactoryI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;

public class ParseUtils {
	public static SubstanceAtPointValueI parseServerFrom(AbstractSubstanceSampleI sample, 
			AllSubstancesI allSubstances, ValueAtTimeFactoryI valueAtTimeFactoryI) {
		SubstanceAtPointValueI result = DomainSession.getDomainFactoryInstance().newSubstanceAtPointValue();
		// The id is expected as point,substance: "P7,Carbon_Monoxide" gives point "P7" and, after
		// underscores become spaces, substance "Carbon Monoxide". Only the first two parts are
		// used.
		String[] parts = sample.getPointSubstanceId().split(",");
		result.setSamplePointId(parts[0]);
		result.setSubstance(allSubstances.parseFrom(NameUtils.underscoresToSpaces(parts[1]), true));
		result.setValueAtTime(valueAtTimeFactoryI.create(sample.getCaptureTime(), "Just in from PLC"));
		if (sample.isBeingMaintained()) {
			result.getValueAtTime().setInMaintenance();
		}
		result.getValueAtTime().setReadingProperties(sample.getReadingProperties());
		// A reading in error keeps no value. Otherwise the text is converted by createBigDecimal
		// with 12 passed, and a NumberFormatException is reported after asserting that the text is
		// non-null and blank.
		if (!sample.getReadingProperties().isInError()) {
			BigDecimal toSet = null;
			try {
				toSet = Utils.createBigDecimal(sample.getPointSubstanceValue(), 12);
			} catch (NumberFormatException ex) {
				Assert.notNull(sample.getPointSubstanceValue(), "No nameValue.getPointSubstanceValue()");
				Assert.isTrue(Utils.isBlank(sample.getPointSubstanceValue()), "Could not translate to BigDecimal: <" +sample+ ">");
				Err.error("Could not translate blank to BigDecimal: <" +sample+ ">");
			}
			result.getValueAtTime().setValue(toSet);
		}
		result.setNamedGasSample(sample); //Link back to PLC side
		return result;
	}

}
