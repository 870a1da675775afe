/*
 * Wraps a map point to give it a name taken from its sample point, key equality, metric lookups, a
 * description and a validation step. Equality uses display name and start time; the metric lookups
 * walk the point's metric list in order. validate throws through Assert on the first missing
 * display name, coordinate or axis label, naming the point's ID in the message.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameableI;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MapPointHelper implements CanBeEqualI, NameableI {
	private final MapPointI mapPoint;

	public MapPointHelper(MapPointI mapPoint) {
		this.mapPoint = mapPoint;
	}

	public String getName() {
		return mapPoint.getSamplePointI().getName();
	}

	public boolean equalsByPK(final Object other) {
		boolean e = false;
		String msg = null;
		MapPointI o = (MapPointI) other;
		// Start times are compared by their string form, so two times whose strings match but
		// whose millisecond values differ still count as equal, and the gap is only printed.
		if (mapPoint.getDisplayName().equals(o.getDisplayName()))
			if (mapPoint.getStartTime().toString().equals(o.getStartTime().toString())) {
				if (mapPoint.getStartTime().getTime() != o.getStartTime().getTime())
					Err.pr("See diff: " + mapPoint.getStartTime().getTime() + ", " + o.getStartTime().getTime());
				e = true;
			} else msg = "startTimes different: " + mapPoint.getStartTime() + ", " + o.getStartTime();
		else msg = "displayNames different: " + mapPoint.getDisplayName() + ", " + o.getDisplayName();
		return e;
	}

	public MetricI getMetricByName(String name) {
		MetricI m = null;
		List<MetricI> metricIs = mapPoint.getMetricIs();
		if (metricIs != null) {
			// Returns the first metric whose name matches, or null when none match or the list is
			// null; a null name never matches because equals is called on the metric's name.
			for (int i = 0; i < metricIs.size(); i++)
				if ((metricIs.get(i)).getName().equals(name)) {
					m = metricIs.get(i);
					break;
				}
		} else
			Err.pr("There are no metrics in MapPoint " + mapPoint.getDisplayName());

		return m;
	}

	public List<String> getMetricNames() {
		List<String> names = new ArrayList<>();
		List<MetricI> metricIs = mapPoint.getMetricIs();
		// The metric list must be non-null here; the result keeps the list's order.
		for (int i = 0; i < metricIs.size(); i++)
			names.add(metricIs.get(i).getName());
		return names;
	}

	public String helperToString() {
		String sT = SeaLogger.format(mapPoint.getStartTime());
		String eT = SeaLogger.format(mapPoint.getEndTime());
		return mapPoint.getDisplayName() + ", " + sT + ", " + eT + ", " + Utils
				.listToCommaSeparatedStr(getMetricNames());
	}

	public void validate() {
		Assert.isFalse(Utils.isBlank(mapPoint.getDisplayName()), "No displayName, ID: " + mapPoint.getId());
		Assert.notNull(mapPoint.getX(), "No x on " + mapPoint.getDisplayName() + ", ID: " + mapPoint.getId());
		Assert.notNull(mapPoint.getY(), "No y on " + mapPoint.getDisplayName() + ", ID: " + mapPoint.getId());
		Assert.notNull(mapPoint.getXLabel(), "No xLabel on " + mapPoint.getDisplayName() + ", ID: " + mapPoint.getId());
		Assert.notNull(mapPoint.getYLabel(), "No yLabel on " + mapPoint.getDisplayName() + ", ID: " + mapPoint.getId());
	}
}
