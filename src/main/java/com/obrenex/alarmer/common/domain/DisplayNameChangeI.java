/*
 * Pairs an old and a new display name, built by newDisplayNameChange.
 */
package com.obrenex.alarmer.common.domain;

public interface DisplayNameChangeI {
	public String getOldName();
	public String getNewName();
}
