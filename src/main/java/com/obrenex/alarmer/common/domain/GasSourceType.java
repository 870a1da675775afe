package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Closed set of instances used like an enum. The constructor is private, so only the static
 * constants below exist, and most checks compare them with ==.
 */
public class GasSourceType implements Serializable, GasSourceTypeI {
	
	private final String name;
	private final int inDB;

	private final int dbStoreInterval;
	
	/**
	 * Store intervals are in minutes. getDBStoreInterval asserts that each is above zero.
	 */
	public final static int REALTIME_DB_STORE_INTERVAL_MINUTES = 1;
	public final static int TUBEBUNDLE_DB_STORE_INTERVAL_MINUTES = 2;
	public final static int BOTH_DB_STORE_INTERVAL_MINUTES = 2;
	
	public final static String DEFUNCT_GAS_SOURCE_KEY = "gasSource";
	
	private GasSourceType(String name, int inDB, int dbStoreInterval) {
		this.name = name;
		this.inDB = inDB;
		this.dbStoreInterval = dbStoreInterval;
	}
	
	@Override
	public boolean isSinglePointMaintainable() {
		// Equality is by name, so only the tube bundle type is excluded.
		return ! this.equals(GasSourceType.TUBE_BUNDLE_SWITCHING);
	}
	
	/**
	 * Maps the integer stored in the DB to its type. Because the interface 
	 * is used, rather than the concrete object, only separate tests for equality
	 * can be used 
	 */
	public static GasSourceTypeI fromInteger(int type) { // CONSIDER make private
		// Values 1 to 5 map to a constant. Any other value goes to Err.error
		// and leaves result null.
		GasSourceTypeI result = null;
		
		if(type == 1) {			
			result = GasSourceType.OPC_REALTIME;
		} else if(type == 2) {
			result = GasSourceType.TUBE_BUNDLE_SWITCHING;
		} else if(type == 3) {
			result = GasSourceType.BOTH;
		} else if(type == 4) {
			result = GasSourceType.GASGUARD_MODBUS_REALTIME;
		} else if(type == 5) {
			result = GasSourceType.NULL;
		} else {
			Err.error("Expect a sample point to be distinctly a type of realtime (opc or gasguard) or tube bundle");
		}
		
		// Every instance handed out passes through chkResult first.
		chkResult(result);
		
		return result;
	}
	
	@Override
	public String toString() { // CONSIDER make private
		return name;
	}
	
	@Override
	public Integer asInteger() {
		return inDB;
	}

	@Override
	public int getDBStoreInterval() {
		Assert.isTrue(dbStoreInterval > 0);
		return dbStoreInterval;
	}
	
	/** 
	 *  Return all the possibilities for the user interface. Note this doesn't 
	 * include BOTH, which is only for internal consumption 
	 */
	public static List<String> getCurrentPossibilities() {
		List<String> ret = new ArrayList<String>();
		ret.add(GasSourceType.OPC_REALTIME.toString());
		ret.add(GasSourceType.TUBE_BUNDLE_SWITCHING.toString());
		ret.add(GasSourceType.GASGUARD_MODBUS_REALTIME.toString());
		return ret;
	}
	
	/**
	 * @param type
	 * @return true if the type includes realtime readings (opc, gasguard or combined)
	 */
	public static boolean includesRealtime(GasSourceTypeI type) {
		// BOTH counts here, although isRT returns false for BOTH.
		return (type == GasSourceType.OPC_REALTIME || type == GasSourceType.BOTH || type == GasSourceType.GASGUARD_MODBUS_REALTIME);
	}
	
	/**
	 * @return true if we are realtime (opc or gasguard). This is based on the DB value 
	 */
	@Override
	public boolean isRT() {
		// Maps this instance back to its constant by DB value so the == tests hold. Calling it on
		// NULL returns false.
		GasSourceTypeI type = GasSourceType.fromInteger(this.inDB);
		return (type == OPC_REALTIME || type == GASGUARD_MODBUS_REALTIME);
	}
	
	/**
	 * @return true if we are opc realtime
	 */
	@Override
	public boolean isOpcRT() {
		GasSourceTypeI type = GasSourceType.fromInteger(this.inDB);
		return (type == OPC_REALTIME);
	}
	
	/**
	 * @return true if we are modbus realtime
	 */
	@Override
	public boolean isGasguardRT() {
		GasSourceTypeI type = GasSourceType.fromInteger(this.inDB);
		return (type == GASGUARD_MODBUS_REALTIME);
	}
	
	@Override
	public boolean isTB() {
		GasSourceTypeI type = GasSourceType.fromInteger(this.inDB);
		return (type == TUBE_BUNDLE_SWITCHING);
	}
	
	@Override
	public boolean isBoth() {
		GasSourceTypeI type = GasSourceType.fromInteger(this.inDB);
		return type == BOTH;
	}
	
	/**
	 * @param type
	 * @return true only for the combined tube bundle switching plus realtime type  
	 */
	public static boolean isTBSwitchingPlus(GasSourceTypeI type) {
		return type == BOTH;
	}

	/**
	 * @param type
	 * @return true for tube bundle switching, alone or combined with realtime 
	 */
	public static boolean includesTBSwitching(GasSourceTypeI type) {
		return (type == TUBE_BUNDLE_SWITCHING || type == BOTH);
	}

	/**
	 * Static fields initialise in textual order, so the interval constants above are already set.
	 * BOTH is private, so outside code reaches it only through fromInteger(3) or fromString.
	 */
	public final static GasSourceTypeI OPC_REALTIME = new GasSourceType("Realtime", 1, REALTIME_DB_STORE_INTERVAL_MINUTES);
	public final static GasSourceTypeI TUBE_BUNDLE_SWITCHING = new GasSourceType("TubeBundleSwitching", 2, TUBEBUNDLE_DB_STORE_INTERVAL_MINUTES);
	private final static GasSourceTypeI BOTH = new GasSourceType("TubeBundleSwitchingPlusRealtime", 3, BOTH_DB_STORE_INTERVAL_MINUTES);
	public final static GasSourceTypeI GASGUARD_MODBUS_REALTIME = new GasSourceType("GasguardModbus", 4, REALTIME_DB_STORE_INTERVAL_MINUTES);
	public final static GasSourceTypeI NULL = new GasSourceType("Null", 5, REALTIME_DB_STORE_INTERVAL_MINUTES);	
	
	// TODO Make private
	public static GasSourceTypeI fromString(String s) {
		GasSourceTypeI result = null;
		// Case-insensitive match on the display name, e.g. "realtime" gives OPC_REALTIME. A null
		// argument throws NullPointerException.
		if(s.equalsIgnoreCase(OPC_REALTIME.toString())) {
			result = OPC_REALTIME;
		} else if(s.equalsIgnoreCase(TUBE_BUNDLE_SWITCHING.toString())) {
			result = TUBE_BUNDLE_SWITCHING;
		} else if(s.equalsIgnoreCase(BOTH.toString())) {
			result = BOTH;
		} else if(s.equalsIgnoreCase(GASGUARD_MODBUS_REALTIME.toString())) {
			result = GASGUARD_MODBUS_REALTIME;
		} else if(s.equalsIgnoreCase(NULL.toString())) {
			result = NULL;
		} else if(s.equalsIgnoreCase(BOTH.toString())) {
			result = BOTH;
		} else {
			Err.pr("OPC_REALTIME: " + OPC_REALTIME.toString());
			Err.pr("TUBE_BUNDLE_SWITCHING: " + TUBE_BUNDLE_SWITCHING.toString());
			Err.pr("BOTH: " + BOTH.toString());
			Err.pr("GASGUARD_MODBUS_REALTIME: " + GASGUARD_MODBUS_REALTIME.toString());
			Err.error("Do not recognise Gas Source type: " + s);
			
		}

		chkResult(result);
		
		return result;
	}
	
	/**
	 * Compares name only. DB value and store interval are ignored, and hashCode uses the same
	 * field.
	 */
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GasSourceType type = (GasSourceType) o;

        if (name != null ? !name.equals(type.name) : type.name != null) return false;

        return true;
    }

	public int hashCode() {
        return (name != null ? name.hashCode() : 0);
    }
	
	/**
	 * @return the gas source for the Tube bundle and pump switching system
	 */
	public static GasSourceTypeI getTubeBundleSwitchingInstance() {
		GasSourceTypeI type = TUBE_BUNDLE_SWITCHING;
		chkResult(type);
		return type;
	}
	
	/**
	 * When set, chkResult prints a stack trace each time this instance is returned. Null turns the
	 * check off.
	 */
	private static GasSourceTypeI ENFORCE_NOT_WANTED = null; // CONSIDER Set this only on local test server
	
	// Prints a stack trace whenever the unwanted type is handed out
	private static void chkResult(GasSourceTypeI type) {
		if(ENFORCE_NOT_WANTED != null) {
			if(type == ENFORCE_NOT_WANTED) {
				Err.stack();
			}
		}
	}
}
