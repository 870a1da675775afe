/*
 * Holds the fixed set of performance levels for a site with two alarms. setup() builds three
 * shared instances from the current colour scheme and stores them both as named statics and in two
 * ordered arrays. Lookups, comparisons and the static getters all read those statics, so setup()
 * must run before any of them. setTARPs() fills a shared text table that getTARPsDescription()
 * reads by threshold, and getReliefColour() picks a contrast colour for each threshold.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.DangerColourScheme;
import com.obrenex.alarmer.common.domain.DangerColourSchemeFactoryI;
import com.obrenex.alarmer.common.domain.Performance;
import com.obrenex.alarmer.common.domain.TARPSInfosDOI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.PerformanceI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.Utils;

import java.awt.Color;

/**
 * The performances of a site with two alarm thresholds, ordered from good
 * to bad.
 */
public class TwoPerformance extends Performance {
	
	
	
//------------------------------------------------------------------------------
//
	private static String[] tarps = new String[3];
	
/**
 * Counts setup() calls; it is used only in the log line.
 */
private static int count = 0;
	
	private static 	Performance moderate;
	private static 	Performance high;
	private static 	Performance extreme;
	/**
	 * worst, best, one and two are aliases of the three level instances, not extra instances; two
	 * and worst both end up as extreme.
	 */
	private static 	Performance worst;
	private static 	Performance best;
	private static  Performance one; 
	private static  Performance two;



	/**
	 * Every call replaces all instances, statics and both arrays. Three ordinals, 1 to 3, give
	 * thresholds 0 to 2, with the colours skipping extreme.
	 */
	static void setup(DangerColourSchemeFactoryI patternFactory, String msg) {
		count++;
		Err.pr("In TwoPerformance setup times: " + count + " b/c " + msg);
		DangerColourScheme colours = patternFactory.getCurrent();
		moderate = new TwoPerformance("Alarm Threshold 0", 1, colours.veryHigh(),    "FIRE_VERY_HIGH"); 
		high 	 = new TwoPerformance("Alarm Threshold 1", 2, colours.severe(), 	  "FIRE_SEVERE") ;
		extreme  = new TwoPerformance("Alarm Threshold 2", 3, colours.catastrophic(), "FIRE_CATASTROPHIC");  // 3 thresholds but only two alarms 
		
		worst =   extreme ;
		best =    moderate ;
		
        one =     high ;
        two =     extreme;

		// compareTo ranks by goodToBad order and getPerformance scans it, so moderate must stay at
		// index 0 and extreme at index 2.
		goodToBad[0] = moderate;
		goodToBad[1] = high;
		goodToBad[2] = extreme;
		
		// badToGood holds the same three instances in reverse.
		badToGood[0] = extreme;	
		badToGood[1] = high;
		badToGood[2] = moderate;
	}


	static void setTARPs(TARPSInfosDOI newTarps) {
		if (newTarps == null) {
			tarps = new String[3];
		} else {
			// A wrong size is only logged; the loop below still reads exactly three entries,
			// indexes 0 to 2, from newTarps.
			if (newTarps.size() != 3) {
				Err.pr("TARPS texts is size " + newTarps.size() + " when ideally it should be size three for a 'two alarms' site");
			} 
			
			// Fills the existing array in place, so texts from an earlier call are overwritten
			// entry by entry.
			for (int i = 0; i < tarps.length; i++) {
				String text = newTarps.get(i);
				tarps[i] = text;
			}
		}
	}

   public String getTARPsDescription() {
	   String ans = null;
	   int num = getThreshold();
	   
	   // Only thresholds 1 and 2 have texts here, read from tarps[1] and tarps[2]; tarps[0] is
	   // stored but not read by this method. Any other threshold, 0 included, reaches Err.error
	   // with ans still null. The blank check below also fails when setTARPs() was given null or
	   // blank texts.
	   if (num == 1) {
		   ans = tarps[1];
		   
	   } else if (num == 2) {
		   ans = tarps[2];
		   
		} else {
		   Err.error("No description for alarm threshold " + getThreshold());
		}
	   
	   Assert.isFalse(Utils.isBlank(ans), "TARPS not set");
	   return ans;
	}

	public  Color getReliefColour() {
		Color ans = null;
		int num = getThreshold();

		  // Thresholds 0 and 1 get black and 2 gets white; any other threshold returns null.
		  if (num == 0) {
			  ans = Color.BLACK;
		  } else if (num == 1) {
			  ans = Color.BLACK;
		  } else if (num == 2) {
			  ans = Color.WHITE;
		  } 

		  return ans;
		}
	
	
//CONSTRUCTORS / FACTORIES
	
	/**
	 * Private constructor, instances are made in setup()
	 */
	private TwoPerformance(String name, int threshold, Color colour, String rise) {
		super(name, threshold, colour, rise);
	}

	
	/**
	 * Linear scan of goodToBad for the first instance whose getThreshold() equals the argument.
	 * Before setup() the array holds nulls, so perf.getThreshold() would throw
	 * NullPointerException.
	 */
	static Performance getPerformance(int threshold) {
		Performance ans = null;
		for (int i = 0; i < goodToBad.length; i++) {
			Performance perf = goodToBad[i];
			if (perf.getThreshold() ==  threshold) {
				ans = perf;
				break;
			}
		}
	   
		// With no match it prints the three candidates and reports the error; if Err.error
		// returns, null is returned.
		if (ans == null) {
			Print.prArray(goodToBad, "Possible performances where two thresholds");
			Err.error("Could not find a performance for alarm threshold number " + threshold);
		}
		return ans;
	}

	///////////////////////////////////////////////////////////////////////////
	//COMPARABLE INTERFACE 
	/**
	 * Returns an integer equivalent to a comparator, ie less than or equal to
	 * or greater than zero.
	 */
	public int compareTo(Object inObj) {
		// Ranks this and inObj by their places in goodToBad through Utils.relativeRank, so the
		// order follows the array built in setup(), not the threshold numbers.
		return Utils.relativeRank(goodToBad, this, inObj);
	}
	
		//Static methods
		private static Performance goodToBad[] = new Performance[3];
		/**
		 * Both arrays have three slots, matching the three instances setup() builds.
		 */
		private static Performance badToGood[] = new Performance[3];
	
		/**
		 * @return the performance at index, ordered from best to worst
		 */
		public static PerformanceI getGoodToBadAt(int index) {
			// The bound 0 to 2 matches the three slots; a null slot means setup() has not run yet.
			Assert.isTrue(index >= 0 && index <= 2);
			Performance ans = goodToBad[index];
			Assert.notNull(ans, "setup() not called on TwoPerformance");
			return ans;
		}
	
		/**
		 * @return the performance at index, ordered from worst to best
		 */
		public static PerformanceI getBadToGoodAt(int index) {
			Assert.isTrue(index >= 0 && index <= 2);
			Performance ans = badToGood[index];
			Assert.notNull(ans, "setup() not called on TwoPerformance");
			return ans;
		}
	
		
		 /**
		  * These getters make no setup check and return null before setup() has run.
		  */
		 public static Performance getWorst() {
			 return worst;
	   	}
			
		public static Performance getBest() {
				 return best;
		}
		
		public static Performance getOne() {
			return one;
		}
			
		public static Performance getTwo() {
			return two;
		}

	//MAIN
	public static void main(String[] args) {
		
	}
}
