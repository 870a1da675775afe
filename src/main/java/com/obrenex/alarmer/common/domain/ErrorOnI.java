/*
 * Three read-only flags, set in newErrorOn's argument order.
 */
package com.obrenex.alarmer.common.domain;

public interface ErrorOnI {
	public boolean isNoDataEver();
	public boolean isNoDataInRequestedSample();
	public boolean isSameRequestAgain();
}
