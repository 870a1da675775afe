package com.obrenex.common.utils.extra;

/**
 * How the values of several points are brought to one value for a scorecard.
 */
public enum ClusterEnum {
    MAX, MIN, AVG, NULL
}
