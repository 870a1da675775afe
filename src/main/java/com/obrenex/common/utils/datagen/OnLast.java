package com.obrenex.common.utils.datagen;

/**
 * What a RawDataValues sequence gives after its last value.
 */
public enum OnLast {
    /** Start again from the first value. */
    RESTART,
    /** Keep giving the last value. */
    REPEAT_LAST
}
