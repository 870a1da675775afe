/*
 * Pairs a reading value with either a name or an error flag, and offers linear searches over
 * arrays of such pairs. Equality and hashing use only the name, so an instance works as a map key
 * or set member only when its name is set.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.NameValueI;

import java.io.Serializable;
import java.math.BigDecimal;

class NameValue implements NameValueI, Serializable {
    private String name;
    private final BigDecimal value;
    private boolean inError;

    /**
     * This factory leaves inError false, and the other one leaves name null.
     */
    static NameValue newInstance(String name, BigDecimal value) {
        NameValue nr = new NameValue(value);
        nr.name = name;
        return nr;
    }

    static NameValue newInstance(BigDecimal value, boolean inError) {
        NameValue nr = new NameValue(value);
        nr.inError = inError;
        return nr;
    }

    NameValue(BigDecimal value) {
        this.value = value;
    }

    /**
     * Returns the index of the first element flagged in error; for example, flags false, true,
     * true give 1. It returns -1 when no element is flagged or the array is empty.
     */
    static int indexOfInError(NameValueI[] nvs) {
        int region = -1;

        for (int i = 0; i < nvs.length; i++) {
            if (nvs[i].isInError()) {
                region = i;
                break;
            }
        }
        return region;
    }

    @Override
    public String toString() {
        return name + ", " + value + ", " + inError;
    }

    /**
     * Calls equals on each element's name, so every element checked must have a non-null name; a
     * null argument simply never matches.
     */
    public static int indexOf(NameValue[] nvs, String name) {
        int region = -1;
        for (int i = 0; i < nvs.length; i++) {
            if (nvs[i].name.equals(name)) {
                region = i;
                break;
            }
        }
        return region;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public BigDecimal getValue() {
        return value;
    }

    @Override
    public boolean isInError() {
        return inError;
    }

    @Override public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        // Two pairs named Sum with values 3 and 5 are equal and share a hash code; a null name on
        // this side throws NullPointerException.
        NameValue that = (NameValue) o;

        // only the name is compared
        if (!name.equals(that.name))
            return false;

        return true;
    }

    @Override public int hashCode() {
        int result;
        result = name.hashCode();
        return result;
    }
}
