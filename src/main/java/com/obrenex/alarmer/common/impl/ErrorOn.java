/*
 * Holds three independent error flags that the constructor sets once and the ErrorOnI getters
 * read; nothing in the class writes them afterwards. EVERYTHING and NOTHING are shared instances
 * with all flags true or all flags false.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ErrorOnI;

class ErrorOn implements ErrorOnI {
	private boolean noDataEver;
	private boolean noDataInRequestedSample;
	private boolean sameRequestAgain;
	
	ErrorOn(boolean noDataEver, boolean noDataInRequestedSample, boolean sameRequestAgain) {
		this.noDataEver = noDataEver;
		this.noDataInRequestedSample = noDataInRequestedSample;
		this.sameRequestAgain = sameRequestAgain;
	}

	@Override
	public boolean isNoDataEver() {
		return noDataEver;
	}

	@Override
	public boolean isNoDataInRequestedSample() {
		return noDataInRequestedSample;
	}

	@Override
	public boolean isSameRequestAgain() {
		return sameRequestAgain;
	}

	public static final ErrorOn EVERYTHING = new ErrorOn(true, true, true);
	public static final ErrorOn NOTHING = new ErrorOn(false, false, false);
}
