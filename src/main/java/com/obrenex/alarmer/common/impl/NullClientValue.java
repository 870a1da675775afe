/*
 * Supplies a ClientValueI with no value. The emergency checks answer false, setEmergencyRaised
 * ignores its argument and getDisplayValue returns null. The value-time, composite and acknowledge
 * methods report through Err.error before returning null or false.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Err;

import java.math.BigDecimal;
import java.util.List;

public class NullClientValue implements ClientValueI {
    @Override
    public boolean isEmergencyAcknowledged() {
        return false;
    }

    @Override
    public boolean isEmergencyRaised() {
        return false;
    }

    @Override
    public ValueAtTimeI getLastValueAtTime() {
        Err.error();
        return null;
    }

    /**
     * Left empty, so the raised state stays false whatever is passed.
     */
    @Override
    public void setEmergencyRaised(boolean emergencyRaised) {

    }

    @Override
    public ValueAtTimeI getValueAtTime() {
        Err.error();
        return null;
    }

    @Override
    public List<ValueAtTimeI> getValueAtTimes() {
        Err.error();
        return null;
    }

    @Override
    public BigDecimal getDisplayValue() {
        return null;
    }

    @Override
    public boolean isComposite() {
        Err.error();
        return false;
    }

    @Override
    public void acknowledgeEmergency() {
        Err.error();
    }
}
