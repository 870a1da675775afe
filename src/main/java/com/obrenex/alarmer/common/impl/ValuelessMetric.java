/*
 * Immutable holder of a metric's name, label, subscript and pixel width, with a sequence id taken
 * from a shared counter.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ValuelessMetricI;
import com.obrenex.common.utils.Assert;

/**
 * A metric that carries no value of its own.
 */

	public class ValuelessMetric implements ValuelessMetricI {
		protected final String name;
		protected final String text;
		protected final String subScript;
		protected final int pixelsAcross;
		private static int constructedTimes = 0;
		final int id;

		public ValuelessMetric(
				String metricName, String label, String subScript, int pixelsAcross) {
			// Only the name is checked; label and subscript may be null.
			Assert.notNull(metricName, "No name");

			name = metricName;
			text = label;
			this.subScript = subScript;
			this.pixelsAcross = pixelsAcross;
			// Post-increment gives the first instance id 0, the next 1, and so on.
			id = constructedTimes++;
		}
		
		final public String getName() {
			return name;
		}

		public int getId() {
			return id;
		}
		
		final public String getSubScript() {
			return subScript;
		}
		
		public final String getText() {
			return text;
		}
		
		public final int getPixelsAcross() {
			return pixelsAcross;
		}
	}
