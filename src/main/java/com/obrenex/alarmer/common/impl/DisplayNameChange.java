/*
 * Immutable pair of a point's old and new display name, set only by the package-private
 * constructor. toString gives, for example, "Pump A -> Pump B".
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.DisplayNameChangeI;

import java.io.Serializable;

/**
 * A point's display name before and after a rename.
 */
class DisplayNameChange implements DisplayNameChangeI, Serializable {

    private final String oldName;
    private final String newName;

    DisplayNameChange(String oldName, String newName) {
        this.oldName = oldName;
        this.newName = newName;
    }

    @Override public String getOldName() {
        return oldName;
    }

    @Override public String getNewName() {
        return newName;
    }

    @Override public String toString() {
        return oldName + " -> " + newName;
    }
}
