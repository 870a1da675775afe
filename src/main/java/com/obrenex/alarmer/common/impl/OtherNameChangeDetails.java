package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.DisplayNameChangeI;
import com.obrenex.alarmer.common.domain.OtherNameChangeDetailsI;

/**
 * Details of a display name change. No user is recorded for it, so getUsername gives null.
 */
class OtherNameChangeDetails implements OtherNameChangeDetailsI {

    private final DisplayNameChangeI displayNameChange;

    OtherNameChangeDetails(DisplayNameChangeI displayNameChange) {
        this.displayNameChange = displayNameChange;
    }

    @Override public DisplayNameChangeI getDisplayNameChange() {
        return displayNameChange;
    }

    @Override public String getUsername() {
        return null;
    }

    @Override public String toSentence() {
        return "Display name changed from " + displayNameChange.getOldName() + " to "
                + displayNameChange.getNewName();
    }
}
