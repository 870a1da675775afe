/*
 * Keeps an ordered list of TARPS strings that starts empty and grows by positional insertion, with
 * size and get reading it back.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.TARPSInfosDOI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TARPSInfosReqDO implements Serializable,
		                                TARPSInfosDOI {
	private List<String> tarps = new ArrayList<>();

	public static TARPSInfosReqDO newInstance() {
		return new TARPSInfosReqDO();
	}

	private TARPSInfosReqDO() { }

	/**
	 * See {@link List#size()}
	 *
	 * @return int
	 *
	 */
	@Override
	public int size() {
		return tarps.size();
	}

	@Override
	public String get(int index) {
		return tarps.get(index);
	}

	/**
	 * See {@link List#add(int, Object)}
	 *
	 * @param index int
	 * @param tarp String
	 */
	@Override
	public void add(int index, String tarp) {
        // index must lie between 0 and size inclusive; anything else makes List.add throw
        // IndexOutOfBoundsException.
        tarps.add(index, tarp);
	}
}
