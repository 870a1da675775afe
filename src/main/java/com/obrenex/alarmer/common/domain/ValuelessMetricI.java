package com.obrenex.alarmer.common.domain;

/**
 * A metric's name, id and display text, without a reading value.
 */
public interface ValuelessMetricI {
    public String getName();
    public int getId();
    String getSubScript();
    String getText();
    /** Number of pixels to allocate to text */
    int getPixelsAcross();
}
