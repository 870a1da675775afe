package com.obrenex.alarmer.common.domain;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;

/**
 * Renumbers the ordinals of the tubes in a fixed array. Every element must be non-null. Enabled
 * tubes hold ordinals from 1 upward, and unenabled ones hold null.
 */
public class TubeSwapper {

	private final TubeNodeI[] points;
	
	private static final int NUM_TUBES_MUST_BE_ENABLED = 2;
	
	
	public static TubeSwapper newInstance(TubeNodeI[] sampPointsForClusters) {
		return new TubeSwapper(sampPointsForClusters);
	}
	
	
	private TubeSwapper(TubeNodeI[] points) {
		this.points = points;
	}
	
	
	/**
	 * Changes sittingOrdinal for the others as needed to account for
	 * this tube now becoming unEnabled.
	 * 
	 * Refused if it would leave fewer than two tubes enabled.
	 * 
	 * @return boolean			whether unEnabling was allowed to be done
	 */
	public boolean unEnable(TubeNodeI sp) {
		return swapTubes(sp, null);
	}
	
	
	/**
	 * Enables the first unEnabled tube and swaps it with sp.
	 */
	public void enable(TubeNodeI sp) {
		// If sp is itself the first unenabled tube, it keeps the new ordinal. Otherwise the
		// ordinals are exchanged, so sp takes the new ordinal and the first unenabled tube gets
		// back sp's old one (null if sp was unenabled).
		TubeNodeI firstUnEnabled = enableFirstUnEnabled();
		if (firstUnEnabled != sp) {
			swapTubes(sp, firstUnEnabled);
		}
	}
	

	/**
	 * If there are unEnabled tubes, then enables the first one found, and returns it<BR>
	 * else Asserts-fails. 
	 */
	private TubeNodeI enableFirstUnEnabled() {
		TubeNodeI firstUnEnabled = null;
		for (int i = 0; i < points.length; i++) {
			TubeNodeI someSp = points[i];
			if (someSp.getOrdinal() == null) {
				firstUnEnabled = someSp;
				break;
			}
		}
		Assert.isFalse(firstUnEnabled == null, 
				       "Expected to find an unEnabled tube, but there are none");
		// It follows the enabled tubes: with ordinals 1 and 2 taken it gets 3.
		firstUnEnabled.setOrdinal(numEnabledSamplePoints() + 1);
		return firstUnEnabled;
	}

	
	public void insertAfter(TubeNodeI sp, TubeNodeI spToInsert) {
		// sp must be enabled. With ordinals 1, 2, 3 and an insert after 2, the old 3 becomes 4 and
		// spToInsert gets 3. Any earlier ordinal of spToInsert is overwritten.
		int insertedSampOrdinal = sp.getOrdinal().intValue();
		for (int i = 0; i < points.length; i++) {
			TubeNodeI inside = points[i];
			Assert.isFalse(inside == null);
			if ((inside.getOrdinal() != null)// if enabled
				&& 
			    (inside.getOrdinal() > insertedSampOrdinal)) {// only enabled sample points are counted		
				inside.setOrdinal(inside.getOrdinal() + 1);
			}
		}
		spToInsert.setOrdinal(insertedSampOrdinal + 1);
	}
	
	
	private int numEnabledSamplePoints() {		
		int count = 0;
		for (int i = 0; i < points.length; i++) {
			if (points[i].getOrdinal() != null) count++;
		}
		return count;
	}
	
	
	/**
	 * Moves the tubes after sp down by one.
	 * @param sp			tube to delete from the set of tubes.
	 * @return				the tube that followed sp, or a point from the array if sp was last,
	 * 						or null if sp was the only enabled tube
	 */
	public TubeNodeI remove(TubeNodeI sp) {
        TubeNodeI tubeAfterRemoved = null;
		// sp must be enabled. Its own ordinal is left unchanged here. With ordinals 1 to 4,
		// removing 2 turns 3 into 2 and 4 into 3, and the tube that had 3 is returned.
		int sittingOrdinal = sp.getOrdinal();		
		for (int i = 0; i < points.length; i++) {
			TubeNodeI inside = points[i];
			Assert.isFalse(inside == null);
			if ((inside.getOrdinal() != null)// if enabled
				&& 
			    (inside.getOrdinal() > sittingOrdinal)) {
			    if (inside.getOrdinal() == (sittingOrdinal + 1)) {
			        tubeAfterRemoved = inside;
			    }
				inside.setOrdinal(inside.getOrdinal() - 1);
			}
		}
        // sp still counts as enabled, so this is true only when sp held the last ordinal. In that
        // case a tube is picked by array position, not by ordinal: with 4 enabled it is points[2].
        // When sp was the only enabled tube, there is none to give.
        if (!(sittingOrdinal == numEnabledSamplePoints())) {
            if (tubeAfterRemoved == null) {
                Print.prArray(points, "Is there a strange one in here?");
                Err.pr("sittingOrdinal (one trying to delete): " + sittingOrdinal);
                Err.pr("Not equal to total number of sample points: " + numEnabledSamplePoints());
                Err.error("None after the one we are trying to remove: <" + sp + ">");
            }
        } else {
            if (sittingOrdinal > 1) tubeAfterRemoved = points[numEnabledSamplePoints() - 2];
        }
		return tubeAfterRemoved;
	}
	
	
    public Boolean carryAcross(TubeNodeI from, TubeNodeI to) {
        // A null target means unenable, and that can be refused.
        if (to == null) return swapTubes(from, to);
        else {
            Boolean rc = Boolean.TRUE;
            // The target ordinal is read before the gap is closed. With A1 B2 C3 D4, carrying A to
            // C gives B1 C2 A3 D4, so A lands after C. Carrying D to B gives A1 D2 B3 C4, so D
            // lands before B.
            int idxDesiredRelocatedTube = to.getOrdinal();
            if (from.getOrdinal() != null) {
                int oldOrdinal = from.getOrdinal();
                //close the gap left at the old position:
                for (int i = 0; i < points.length; i++) {
                    TubeNodeI inside = points[i];
                    if (inside.getOrdinal() == null) {
                        Err.pr("No ordinal for " + inside);
                    } else if (inside.getOrdinal() > oldOrdinal) {
                        inside.setOrdinal(inside.getOrdinal() - 1);
                    }
                }
            }
            for (int i = 0; i < points.length; i++) {
                TubeNodeI inside = points[i];
                // Unenabled tubes are only logged and keep their null ordinals.
                if (inside.getOrdinal() == null) {
                    Err.pr("No ordinal for " + inside);
                } else if (inside.getOrdinal() >= idxDesiredRelocatedTube) {
                    //make room at the desired position
                    inside.setOrdinal(inside.getOrdinal() + 1);
                }
            }
            from.setOrdinal(idxDesiredRelocatedTube);
            return rc;
        }
    }
    
	
	public Boolean swapTubes(TubeNodeI from, TubeNodeI to) {
		Boolean rc = Boolean.TRUE;
		// A plain exchange. If to is unenabled, from becomes unenabled, and the other way round.
		if (to != null) {
			Integer ordA = to.getOrdinal();
			Integer ordB = from.getOrdinal();
			from.setOrdinal(ordA);
			to.setOrdinal(ordB);
		}
		else {//unEnable 'from'
			// Keeps at least two tubes enabled. With 5 tubes and 2 unenabled, 2 + 2 = 4 is less
			// than 5, so it is allowed. With 3 unenabled, 3 + 2 = 5 reaches 5, so it is refused.
			int unEnabledCount = unEnabledCount(points).intValue() + NUM_TUBES_MUST_BE_ENABLED;
			if (unEnabledCount >= points.length) {
				Err.pr("WARNING: Must always leave two tubes enabled");
				rc = false;
				return rc;
			}
			
			// Checked only after the count test, so a refused call returns false even when from is
			// null.
			Assert.isFalse(from == null);

			//move the tubes above 'from' down by one
			for (int i = 0; i < points.length; i++) {
				TubeNodeI inside = points[i];
				Assert.isFalse(inside == null);
				if ((inside.getOrdinal() != null)
				    &&
				    (from.getOrdinal() != null)
					&&
				    (inside.getOrdinal() > from.getOrdinal())) {
				    // Closes the gap left by from, in the same way as remove.
				    inside.decOrdinal();
				}
			}
			from.setOrdinal(null);
		}
		return rc;
	}
	
	
	/**
	 * Every element must be non-null.
	 */
	private static Integer unEnabledCount(TubeNodeI[] sampPointsForClusters) {
		Integer unEnabledCount = Integer.valueOf(0);
		for (int i = 0; i < sampPointsForClusters.length; i++) {
			if (sampPointsForClusters[i].getOrdinal() == null) unEnabledCount++;
		}
		return unEnabledCount;
	}
	
}
