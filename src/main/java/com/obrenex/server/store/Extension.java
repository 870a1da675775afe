package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.CalcI;
import com.obrenex.common.utils.Assert;

/**
 * Purpose: Base for extensions that are identified by a logical key name.
 * Responsibilities:
 *   (1) Be (and implement) a CalcI.
 *
 * Collaborators: none
 *
 */
public abstract class Extension implements CalcI {

	// ---------- Instance fields
	
	final String logicalKeyName;
	
	// ---------- Constructor
	
	protected Extension(String logicalKeyName) {
		Assert.notNull(logicalKeyName, "No logicalKeyName");
		this.logicalKeyName = logicalKeyName;
	}


	// ---------- Interface implementations
	
	// -- CalcI --

	@Override
	public String getLogicalKeyName() {
		return logicalKeyName;
	}
	
	@Override
	public boolean matches(String logicalKeyName) {
		boolean result = false;
		if (logicalKeyName.equals(this.logicalKeyName)) {
			result = true;
		}
		return result;
	}

}
