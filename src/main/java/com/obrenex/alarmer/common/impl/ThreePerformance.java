package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.DangerColourScheme;
import com.obrenex.alarmer.common.domain.DangerColourSchemeFactoryI;
import com.obrenex.alarmer.common.domain.Performance;
import com.obrenex.alarmer.common.domain.TARPSInfosDOI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.awt.Color;

/**
 * The performances of a site with three alarm thresholds, ordered from good
 * to bad.
 */
public class ThreePerformance extends Performance {
	
	
	
//------------------------------------------------------------------------------
//
	private static String[] tarps = new String[4];
	
	private static int count = 0;
	
	private static 	Performance moderate;
	private static 	Performance high;
	private static 	Performance severe; 
	private static 	Performance extreme;
	private static 	Performance worst;
	private static 	Performance best;
	private static  Performance one; 
	private static  Performance two;
	private static  Performance three; 


	/**
	 * Every call builds fresh instances and overwrites all the statics and both arrays. Instances
	 * kept from an earlier call are no longer in goodToBad, and compareTo ranks by place in that
	 * array. Ordinals are one above the number in each name: "Alarm Threshold 0" has ordinal 1
	 * and threshold 0.
	 */
	static void setup(DangerColourSchemeFactoryI patternFactory, String msg) {
		count++;
		Err.pr("In ThreePerformance setup times: " + count + " b/c " + msg);
		DangerColourScheme colours = patternFactory.getCurrent();
		moderate = new ThreePerformance("Alarm Threshold 0", 1, colours.veryHigh(), 	 "FIRE_VERY_HIGH"); 
		high 	 = new ThreePerformance("Alarm Threshold 1", 2, colours.severe(), 		 "FIRE_SEVERE") ;
		severe   = new ThreePerformance("Alarm Threshold 2", 3, colours.extreme(), 		 "FIRE_EXTREME"); 
		extreme  = new ThreePerformance("Alarm Threshold 3", 4, colours.catastrophic(),  "FIRE_CATASTROPHIC");
		
		worst =  extreme;
		best =  moderate;
		
        one =  high;
        two =  severe;
        three = extreme; 

		// goodToBad must be filled before getPerformance, compareTo or getGoodToBadAt are used.
		// Index 0 is the best and 3 the worst, and badToGood holds the same four in reverse.
		goodToBad[0] = moderate;
		goodToBad[1] = high;
		goodToBad[2] = severe;
		goodToBad[3] = extreme;
		
		badToGood[0] = extreme;
		badToGood[1] = severe;
		badToGood[2] = high;
		badToGood[3] = moderate;
	}


	/**
	 * The texts are static, so every instance shares them. Null clears them.
	 */
	static void setTARPs(TARPSInfosDOI newTarps) {
		if (newTarps == null) {
			tarps = new String[4];
		} else {
			// Four texts are required, index 0 to 3. Thresholds 1 to 3 read tarps[1] to tarps[3].
			Assert.isTrue(newTarps.size() == 4, "TARPS texts is (not size 4 but) size " + newTarps.size());  // three alarms
			for (int i = 0; i < newTarps.size(); i++) {
				String text = newTarps.get(i);
				tarps[i] = text;
			}
		}
	}

   /**
    * Only thresholds 1 to 3 have a text. Any other threshold raises an error, and a blank text
    * fails the assert.
    */
   public String getTARPsDescription() {
	   String ans = null;
	   int num = getThreshold();
	   
	   if (num == 1) {
		   ans = tarps[1];
		   
	   } else if (num == 2) {
		   ans = tarps[2];
		   
		} else if (num == 3) {
		   ans = tarps[3];
		  
		} else {
		   Err.error("No description for alarm threshold " + getThreshold());
		}
	   
	   Assert.isFalse(Utils.isBlank(ans), "TARPS not set");
	   return ans;
	}

	/**
	 * Any threshold other than 0 to 3 gives null.
	 */
	public Color getReliefColour() {
		Color ans = null;
		int num = getThreshold();

		  if (num == 0) {
			  ans = Color.BLACK;
		  } else if (num == 1) {
			  ans = Color.BLACK;
		  } else if (num == 2) {
			  ans = Color.BLACK;
		  } else if (num == 3) {
			  ans = Color.WHITE;
		  }

		  return ans;
		}
	
	
//CONSTRUCTORS / FACTORIES
	
	/**
	 * Private constructor, instances are made in setup()
	 */
	private ThreePerformance(String name, int threshold, Color colour, String rise) {
		super(name, threshold, colour, rise);
	}

	
	/**
	 * Needs setup() first: before it the array entries are null and getThreshold() throws. No
	 * match fails the assert.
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
	   
		Assert.isFalse(ans == null);
		return ans;
	}

	///////////////////////////////////////////////////////////////////////////
	//COMPARABLE INTERFACE 
	/**
	 * Returns an integer equivalent to a comparator, ie less than or equal to
	 * or greater than zero.
	 */
	public int compareTo(Object inObj) {
		// Ranks by position in goodToBad, so a lower index means a better performance.
		return Utils.relativeRank(goodToBad, this, inObj);
	}
	
		//Static methods
		private static Performance goodToBad[] = new Performance[4];
		private static Performance badToGood[] = new Performance[4];
		
		/**
		 * @return the performance at index, ordered from best to worst
		 */
		public static Performance getGoodToBadAt(int index) {
			Assert.isTrue(index >= 0 && index <= 3);
			Performance ans = goodToBad[index];
			Assert.notNull(ans, "setup() not called on ThreePerformance");
			return ans;
		}
	
		/**
		 * @return the performance at index, ordered from worst to best
		 */
		public static Performance getBadToGoodAt(int index) {
			Assert.isTrue(index >= 0 && index <= 3);
			Performance ans = badToGood[index];
			Assert.notNull(ans, "setup() not called on ThreePerformance");
			return ans;
		}
	
	
		 /**
		  * The getters below return null until setup() has run.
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
			
		public static Performance getThree() {
			return three;
		}

	  
	   public static void main(String[] args) {
		   
	   }
	   
}
