package com.obrenex.alarmer.common.servicedoi;

/**
 * One point of a graph line: a substance's value at a time.
 */
public interface GraphPointDOI {
}
