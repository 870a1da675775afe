/*
 * An abstract GasMetric that also implements SimpleMetricI and adds no behaviour of its own. Its
 * two package-private constructors pass their arguments straight to GasMetric; the longer one also
 * supplies display text, subscript, pixel width and decimal places.
 */
package com.jalrovel.common.gas;

import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.alarmer.common.domain.Scorecard;
import com.obrenex.alarmer.common.domain.SimpleMetricI;
import com.obrenex.common.utils.extra.Range;

import java.util.List;

public abstract class AnySizeGasMetric extends GasMetric implements SimpleMetricI {
	AnySizeGasMetric( String name, Range range, List<MeasurableSubstanceI> allGases, Scorecard scorecard) {
		super( name, range, allGases, scorecard);
	}
	AnySizeGasMetric( String name, Range range, String text, String subScript,
			int pixelsAcross, int numDecPlaces,
			Scorecard scorecard, List<MeasurableSubstanceI> allGas) {
			super( name, range, text, subScript, pixelsAcross,
					numDecPlaces, scorecard, allGas);
	}
}
