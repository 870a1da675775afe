/*
 * Details whose content is a single display name change.
 */
package com.obrenex.alarmer.common.domain;

public interface OtherNameChangeDetailsI extends OtherDetailsI {

	public DisplayNameChangeI getDisplayNameChange();
}
