package com.obrenex.common.utils.extra;

import java.io.Serializable;

/**
 * A boolean as an object that can be kept and sent. Instances with the same value are equal.
 */
public class ObjectBoolean implements Serializable {

    private final boolean value;

    private ObjectBoolean(boolean value) {
        this.value = value;
    }

    public static ObjectBoolean getInstance(boolean value) {
        return new ObjectBoolean(value);
    }

    public boolean getValue() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof ObjectBoolean && ((ObjectBoolean) o).value == value;
    }

    public int hashCode() {
        return Boolean.hashCode(value);
    }
}
