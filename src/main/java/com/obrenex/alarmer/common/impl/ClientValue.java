/*
 * Wraps one timestamped reading with two flags recording whether an emergency was raised for it
 * and whether it was acknowledged. As the non-composite kind, every value query is answered from
 * that single reading, and instances are made only through newInstance, which ClientValueFactory
 * calls.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

class ClientValue implements ClientValueI {

    static ClientValue newInstance(ValueAtTimeI valueAtTime) {
        return new ClientValue(valueAtTime);
    }

    private final ValueAtTimeI valueAtTime;
    /**
     * Both flags start false; raised can be set either way, while acknowledged only ever moves
     * from false to true.
     */
    private boolean emergencyRaised;
    private boolean emergencyAcknowledged;

    @Override
    public String toString() {
        return "value: <" + valueAtTime + ">, raised: " + emergencyRaised + ", acknowledged: " + emergencyAcknowledged;
    }

    private ClientValue(ValueAtTimeI valueAtTime) {
        Assert.isFalse(valueAtTime == null);
        this.valueAtTime = valueAtTime;
    }

    @Override
    public boolean isEmergencyRaised() {
        return emergencyRaised;
    }

    @Override
    public void setEmergencyRaised(boolean emergencyRaised) {
        this.emergencyRaised = emergencyRaised;
    }

    @Override
    public boolean isEmergencyAcknowledged() {
        return emergencyAcknowledged;
    }

    @Override
    public void acknowledgeEmergency() {
        // A second acknowledgement fails this assertion, so callers such as CompositeClientValue
        // check isEmergencyAcknowledged first.
        Assert.isFalse(emergencyAcknowledged);
        emergencyAcknowledged = true;
    }

    @Override
    public ValueAtTimeI getLastValueAtTime() {
        return getValueAtTime();
    }

    @Override
    public ValueAtTimeI getValueAtTime() {
        return valueAtTime;
    }

    @Override
    public List<ValueAtTimeI> getValueAtTimes() {
        // A one-element list, letting callers treat single and composite values the same way.
        return Utils.formList(getValueAtTime());
    }

    @Override
    public BigDecimal getDisplayValue() {
        return getValueAtTime().getValue();
    }

    @Override
    public boolean isComposite() {
        return false;
    }
}
