/*
 * Records whether a reading is in error as one immutable, serializable flag, shown by toString as
 * "inError=" followed by the value.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ancillaryobjs.ReadingPropertiesI;

import java.io.Serializable;

class ReadingProperties implements ReadingPropertiesI, Serializable {

    private final boolean inError;

    ReadingProperties(final boolean inError) {
        this.inError = inError;
    }

    @Override public boolean isInError() {
        return inError;
    }

    @Override public String toString() {
        return "inError="+inError;
    }
}
