/*
 * Adds a setter for the number of thresholds to demo data.
 */
package com.obrenex.alarmer.common.domain;

public interface TestDataI extends DemoDataI {

    void setNumThresholds(int num);
}
