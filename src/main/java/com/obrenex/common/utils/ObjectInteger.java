package com.obrenex.common.utils;

import java.io.Serializable;

/**
 * An int that can be passed around as an object.
 */
public class ObjectInteger implements Serializable {
    private final int value;

    public ObjectInteger(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
