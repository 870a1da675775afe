/*
 * Holds the user-facing words the client uses for a monitoring location, chosen once from the
 * server's gas source type. receivePropertiesFromServer must be called on the single shared
 * instance before any second call to getInstance, because that call asserts the words were set.
 */
package com.obrenex.alarmer.client.objects;

import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.OrdinalNameMaker;

import org.springframework.util.Assert;

/**
* 'INSTANCE' is populated from the server by calling receivePropertiesFromServer.
*/
public class NameConstants {
	public String upperTube;
	public String lowerTube;
	public String placeTube;
	public String relocateTube;
	public String placeTubeTooltip;
	public String noTubeTxt;
	public static final String CHANGE_MAP = "Change Hardcoded Map";
	public static final String MINE_PLAN = "Mine plan";
	private static int timesRequested = 0;
	private boolean propertiesReceived = false;
	private static NameConstants INSTANCE = new NameConstants();
	
	public static NameConstants getInstance() {
		// The first call is let through unchecked so the caller can obtain the instance to
		// populate; the static counter is not synchronized.
		timesRequested++;
		if (timesRequested > 1) { // not the initial call
			Assert.isTrue(INSTANCE.propertiesReceived,
					"First call to getInstance() s/have been to call receivePropertiesFromServer()");
		} else if (timesRequested == 1) {// initial
		}
		return INSTANCE;
	}
	
	public void receivePropertiesFromServer(GasSourceTypeI gasSourceType) {
		// Counts how many source kinds apply; when both apply, the Tube words overwrite Sensor
		// before the count check decides. Example: a switching-plus type that includes both gives
		// a count of 2, so the words become Point, placeTube "Locate Point" and relocateTube
		// "Re-Locate Point (0)".
		int tubeCount = 0;
		if (GasSourceType.includesRealtime(gasSourceType)) {
			upperTube = "Sensor";
			lowerTube = "sensor";
			tubeCount++;
		}
		if (GasSourceType.includesTBSwitching(gasSourceType)) {
			upperTube = "Tube";
			lowerTube = "tube";
			tubeCount++;
		}
		if (tubeCount == 0) {
			Err.error("Client does not yet support " + gasSourceType);
		} else if (tubeCount > 1) {
			if (GasSourceType.isTBSwitchingPlus(gasSourceType)) {
				upperTube = "Point";
				lowerTube = "point";
			} else Err.error("Time to support a composite GasSourceType");
		}
		OrdinalNameMaker.setNamePrefix(upperTube + " Location");
		placeTube = "Locate " + upperTube;
		placeTubeTooltip = "Locate " + upperTube + " for monitoring";
		noTubeTxt = "Select a " + lowerTube + " to associate with this location from the list above.";
		relocateTube = "Re-Locate " + upperTube + " (0)";
		
		propertiesReceived = true;
	}
}
