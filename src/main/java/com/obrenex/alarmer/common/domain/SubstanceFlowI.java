package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;

/**
 * A fixed-length history. storeInHistory and getValue use the same 0-based ordinals.
 */
public interface SubstanceFlowI {
	/**
	 * @param index gives the ordinal in the history which is desired to be set.  For a five length history
	 * indices would be 0, 1, 2, 3, 4.
	 * @param clientNameValue
	 */
	public void storeInHistory(int index, ClientValueI clientNameValue);

	/**
	 * @param ordinal 0 for first, 1 for second, etc.
	 * @return ValueAtTimeI
	 */
	public ValueAtTimeI getValue(int ordinal);
	

    /**
     * Returns the most recent item.
     * @return ValueAtTimeI
     */
    public ValueAtTimeI getLastItem(ErrorOnI errorOn);

}
