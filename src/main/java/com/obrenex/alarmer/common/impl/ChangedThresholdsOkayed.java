/*
 * Pairs a fixed name with a Boolean okayed flag that stays null until setOkayed is called;
 * toString gives "name, flag", e.g. "name, null" before any set.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ChangedThresholdsOkayedI;

import java.io.Serializable;

class ChangedThresholdsOkayed implements ChangedThresholdsOkayedI, Serializable {
    ChangedThresholdsOkayed(String name) {
        this.name = name;
    }
    private final String name;
    private Boolean okayed;

    public String toString() {
        return name + ", " + okayed;
    }

    public String getName() {
        return name;
    }

    public Boolean getOkayed() {
        return okayed;
    }

    public void setOkayed(Boolean okayed) {
        this.okayed = okayed;
    }
}
