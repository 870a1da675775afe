/*
 * Immutable outcome of a register write: whether it worked, the time the result object was made,
 * and an optional exception. Only the falseInstance(Exception) factory sets the exception.
 */
package com.obrenex.alarmer.server.store;

import java.util.Date;

public class WriteResult{
	public final boolean okay;
	public final Date when;
	public final Exception ex;
		
	public static WriteResult trueInstance() {
		return new WriteResult(true, null);
	}
	
	public static WriteResult falseInstance() {
		return new WriteResult(false, null);
	}
	
	public static WriteResult falseInstance(Exception ex) {
		return new WriteResult(false, ex);
	}
	
	private WriteResult(boolean okay,Exception ex) {
		this.okay = okay;
		this.when = new Date();
		this.ex = ex;
	}
	
	@Override
	public String toString() {
		// Leaves out ex.
		return "WriteResult{" +
			"okay=" +okay+
			", when=" +when+
			'}';
	}	
}
