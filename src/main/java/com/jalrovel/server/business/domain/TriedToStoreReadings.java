/*
 * Holds, in two final fields, the result of one attempt to store readings: whether the commit
 * succeeded and the list of readings the attempt covered.
 */
package com.jalrovel.server.business.domain;

import com.obrenex.alarmer.common.domain.objects.ReadingI;

import java.util.List;

public class TriedToStoreReadings {
	public final boolean commitSuccess;
	
	// The readings that storing was attempted for
	public final List<ReadingI> readings;
	
	public TriedToStoreReadings(boolean commitSuccess, List<ReadingI> readings) {
		super();
		this.commitSuccess = commitSuccess;
		this.readings = readings;
	}
	
	
}
