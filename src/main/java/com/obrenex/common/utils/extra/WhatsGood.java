package com.obrenex.common.utils.extra;

/**
 * Which values of a metric are the good ones.
 */
public enum WhatsGood {
    LOW_VALUES_GOOD, HIGH_VALUES_GOOD, MEDIUM_VALUES_GOOD, NULL
}
