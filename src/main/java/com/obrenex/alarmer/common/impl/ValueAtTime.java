/*
 * Holds one reading: an optional BigDecimal value, its time and a pre-formatted copy of that time,
 * a reason text, reading properties, comms-error and maintenance flags, and a threshold number.
 * Static factory methods and private constructors build the variants. Only _newValueAtTimeInstance
 * and setValue check the value's scale, while the constructors assign the value directly. The
 * threshold number uses -99 as unset, may be set once, and is cleared again by every setValue
 * call.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A value together with the time it was read at.
 */

	class ValueAtTime implements ValueAtTimeI {
		
		/**
		 * Shared empty instance: its value is null, so isNull() is true for it.
		 */
		static final ValueAtTimeI NULL = new ValueAtTime(null, "NULL");
	

		private BigDecimal value;
		private ReadingPropertiesI readingProperties;
		private boolean inCommsError;
		private boolean isolated;
		protected Date actualTime;
		private String reason;
		protected String actualFormattedTime;
	 	/**
	 	 * isThresholdNumSet() tests against this -99 marker.
	 	 */
	 	private int thresholdNum = -99; // not set
	 	
		/**
		 * Instances are got through the factory methods below
		 */
		protected ValueAtTime() {
			super();  // Object
		}
		
		/**
		 * Sets the value through setValue, so a non-null value must have scale 12: new
		 * BigDecimal("1.5").setScale(12) passes, while new BigDecimal("1.5"), with scale 1, fails
		 * the assert. It is the only factory here that sets a formatted time, reading properties
		 * and a checked value together.
		 */
		public static ValueAtTimeI _newValueAtTimeInstance(Date time, String reason, BigDecimal value) {
			ValueAtTime nue = new ValueAtTime();
			nue.actualTime = time;
			nue.reason = reason;
			nue.actualFormattedTime = TimeUtils.formatShortAndSweet(time);
			nue.readingProperties = new ReadingProperties(false);
			nue.setValue(value);
			return nue;
		}
		
		/**
		 * Comms-error instances have no value and no formatted time, so formatAtTime() returns
		 * null for them, but their reading properties are set.
		 */
		static ValueAtTimeI _commsErrInstance(Date time, String reason) {
			ValueAtTime nue = new ValueAtTime();
			nue.actualTime = time;
			nue.reason = reason;
			nue.inCommsError = true;  
			nue.readingProperties = new ReadingProperties(false);
			return nue;
		}

		/**
		 * Instances from this and the other _newInstance methods start with no reading properties,
		 * so getReadingProperties() fails its assert until setReadingProperties() is called.
		 */
		static ValueAtTimeI _newInstance(Date time, String reason) {
			return new ValueAtTime(time, reason);
		}
		
		private ValueAtTime(Date time, String reason) {
			this();
			actualTime = time;
			this.reason = reason;
			actualFormattedTime = TimeUtils.formatShortAndSweet(time);
		}

		static ValueAtTimeI _newInstance(BigDecimal value) {
			return new ValueAtTime(value);
		}
		
		private ValueAtTime(BigDecimal value) {
			// Chains through the (Date, String) constructor with both arguments null, so time and
			// reason stay null.
			this((Date)null, (String)null);
			this.value = value;   // if null then NULL
		}

		static ValueAtTimeI _newInstance(Date time, String reason, BigDecimal value) {
			return new ValueAtTime(time, reason, value);
		}
		
		private ValueAtTime(Date time, String reason, BigDecimal value) {
			this(time, reason);
			this.value = value;   // if null then NULL
		}
		
	    // Returns true if there is no item or it has no value
		public static boolean isNull(ValueAtTimeI item) {
			// Treats a missing item and an item without a value the same way, which covers NULL.
			return item == null || item.getValue() == null;
		}
		
		public String formatAtTime() {
			return actualFormattedTime;
		}

	   	/**
	   	 * The time of the reading
	   	 */
	    public Date atTime() {
	   		return actualTime;
	   	}

		public BigDecimal getValue() {
			return value;
		}

	    /**
	     * Returns the same field as getValue().
	     */
	    public BigDecimal getNumberValue() {
	    	return value;
	    }


	    public void setValue(BigDecimal inValue) {
	    	if (inValue != null) {
	    		// Scale must be exactly 12 whatever the number: "2.000000000000" passes and "2.00"
	    		// fails.
	    		Assert.isTrue(inValue.scale() == 12, 
	    						"Should not be setting to value (" + inValue.toPlainString() + ") with scale: " 
	    						+ inValue.scale() + ", when required is " + 12);
	    	} else {
	    		Err.stack();
	    	}
	    	
	    	value = inValue;
	    	// Changing the value clears the threshold number, so it can be set again for the new
	    	// value.
	    	thresholdNum = -99;
	    }

	     public void setThresholdNum(Integer inNum) {
	    	 // One-time set: a second call fails unless setValue ran in between. A null argument
	    	 // leaves the number unset.
	    	 Assert.isFalse(isThresholdNumSet(), "thresholdNum has already been set to " + thresholdNum + ", when trying to set to " + inNum);
	    	 if (inNum != null) {
	    		 thresholdNum = inNum.intValue();
	    	 }
	    }
	     
	     
	    public ReadingPropertiesI getReadingProperties() {
	    	Assert.notNull(readingProperties, "No ReadingProperties in ValueAtTime: " + this +  ", reason: " + reason);
	    	return readingProperties;
	    }


	    public void setReadingProperties(ReadingPropertiesI inReadingProperties) {
		    readingProperties = inReadingProperties;
		    
		    if (toDebug()) {
			    Err.stack();
		    }
		}
		
		public void setInCommsError() {
			inCommsError = true;
		}
		
		public boolean isInCommsError() {
			return inCommsError;
		}

		public void setInMaintenance() {
			// The maintenance flag is kept in isolated; neither it nor inCommsError can be cleared
			// here.
			isolated = true;
		}
		
		public boolean isInMaintenance() {
			return isolated;
		}
		
	    
		public int getThresholdNum() {
			Assert.isTrue(isThresholdNumSet(), "Cannot ask for threshold number that has not been set");
			return thresholdNum;
		}

		public  boolean isThresholdNumSet() {
			return thresholdNum != -99;
		}


		public String toString() {
			String ans = "";
			// A null value prints as empty brackets, "value: <>"; ValueAtTimeFactory.parseFrom
			// reads this layout back.
			if (value != null) {
				ans = value.toPlainString();
			}

			return "value: " + "<" + ans + ">" + ", "
					+ "time: " + "<" + SeaLogger.format(actualTime) + ">";
		}


		private static void pr(String text, boolean yes) {
			if (yes) {
				Err.pr(text);
			}
		}

		private boolean toDebug() {
			return false;
		}
	}
