/*
 * Exposes a message's text, whether it can be cleared, and a detailed string form.
 */
package com.obrenex.alarmer.common.domain;

public interface MessageStatementDOI {

	public String getMessage();
	
	public boolean isClearable();
	
	public String toDetailedString();
}
