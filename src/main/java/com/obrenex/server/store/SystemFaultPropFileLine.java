package com.obrenex.server.store;

public class SystemFaultPropFileLine extends CalcFileLine {
    String logicalName;
    /**
     * Set by a FAULT_IS directive to 0 or 1.
     */
    public int whatIsFaultZeroOrOne = 1; // def to not inverted
}
