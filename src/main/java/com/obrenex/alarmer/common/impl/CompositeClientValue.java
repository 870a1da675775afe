/*
 * Groups several ClientValue readings into one value. Emergency state is combined across members:
 * the group counts as raised if any member is raised, and as acknowledged only when all are.
 * Setting raised and acknowledging are passed down to the members. Value queries use the latest
 * reading, found by checking that no reading appears twice, sorting members with the comparator
 * given at construction, and taking the last one.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.CompositeClientValueI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CompositeClientValue implements CompositeClientValueI {

    /**
     * Never empty, because the constructor adds the first member. It holds only ClientValue, so
     * passing any other ClientValueI implementation to the constructor or to add throws
     * ClassCastException.
     */
    private List<ClientValue> clientValues = new ArrayList<ClientValue>();
    private final Comparator lastValueComparator;

    CompositeClientValue(ClientValueI clientValue, Comparator lastValueComparator) {
        Assert.isFalse(lastValueComparator == null);
        this.lastValueComparator = lastValueComparator;
        clientValues.add((ClientValue) clientValue);
    }

    public void add(ClientValueI clientValue) {
        clientValues.add((ClientValue) clientValue);
    }

    /**
     * Returns a fresh list, so callers cannot change the membership through it.
     */
    public List<ClientValueI> getClientValues() {
        List<ClientValueI> ans = new ArrayList<ClientValueI>();
        for (ClientValue aClientValue : clientValues) {
            ans.add(aClientValue);
        }
        return ans;
    }

    public boolean isEmergencyAcknowledged() {
        boolean ans = true;
        for (ClientValue aClientValue : clientValues) {
            if (false == aClientValue.isEmergencyAcknowledged()) {
                ans = false;
                break;
            }
        }
        return ans;
    }

    public boolean isEmergencyRaised() {
        boolean ans = false;
        for (ClientValue aClientValue : clientValues) {
            if (aClientValue.isEmergencyRaised()) {
                ans = true;
                break;
            }
        }
        return ans;
    }

    public void setEmergencyRaised(boolean emergencyRaised) {
        for (ClientValue aClientValue : clientValues) {
            aClientValue.setEmergencyRaised(emergencyRaised);
        }
    }

    /**
     * Sorts the member list in place, so later getClientValues and getValueAtTimes calls return
     * members in comparator order rather than insertion order.
     */
    public ValueAtTimeI getLastValueAtTime() {
        chk(clientValues);
        Collections.sort(clientValues, lastValueComparator);
        return clientValues.get(clientValues.size() - 1).getValueAtTime();
    }

    public ValueAtTimeI getValueAtTime() {
        return getLastValueAtTime();
    }

    /**
     * Duplicates are found by equals through List.contains, comparing each reading with all
     * earlier ones.
     */
    private void chk(List<ClientValue> clientValues) {
        List<ValueAtTimeI> valueAtTimesEncountered = new ArrayList<ValueAtTimeI>();
        for (int i = 0; i < clientValues.size(); i++) {
            ValueAtTimeI valueAtTime = clientValues.get(i).getValueAtTime();
            if (valueAtTimesEncountered.contains(valueAtTime)) {
                Err.error("Same ValueAtTimeI recorded twice in composite: <" + valueAtTime + ">");
            }
            valueAtTimesEncountered.add(valueAtTime);
        }
    }

    public BigDecimal getDisplayValue() {
        ValueAtTimeI lastValueAtTime = getLastValueAtTime();
        return lastValueAtTime.getValue();
    }

    public List<ValueAtTimeI> getValueAtTimes() {
        List<ValueAtTimeI> ans = new ArrayList<ValueAtTimeI>();
        for (ClientValue aClientValue : clientValues) {
            ans.add(aClientValue.getValueAtTime());
        }
        return ans;
    }

    public boolean isComposite() {
        return true;
    }

    /**
     * Acknowledges only the members not yet acknowledged, which keeps ClientValue's once-only
     * assertion from firing. For example, with three members of which two are already
     * acknowledged, count ends at 1. If all were already acknowledged, count stays 0 and an error
     * is reported.
     */
    public void acknowledgeEmergency() {
        int count = 0;
        for (ClientValue aClientValue : clientValues) {
            if (false == aClientValue.isEmergencyAcknowledged()) {
                aClientValue.acknowledgeEmergency();
                count++;
            }
        }
        if (count == 0) {
            Err.error("Did not find an emergency that needed to be acknowledged in " + this);
        }
    }
}
