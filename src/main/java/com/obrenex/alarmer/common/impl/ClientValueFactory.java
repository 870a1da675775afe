/*
 * Public entry point that builds single and composite client values, so callers never touch the
 * package-private classes. Every composite it creates shares the one MostRecent comparator.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ClientValueI;
import com.obrenex.alarmer.common.domain.CompositeClientValueI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.ValueAtTimeI;
import com.obrenex.common.utils.Utils;

import java.util.Comparator;

public class ClientValueFactory {
    private static MostRecent mostRecentComparator = new MostRecent();

    public static ClientValueI newInstance(ValueAtTimeI valueAtTime) {
        return ClientValue.newInstance(valueAtTime);
    }

    public static CompositeClientValueI newComposite(ClientValueI clientValue) {
        return new CompositeClientValue(clientValue, mostRecentComparator);
    }

    /**
     * Raw comparator ordering ClientValue objects by the atTime of their readings through
     * Utils.compareTo; CompositeClientValue sorts with it and takes the last element as the
     * latest. An argument that is not a ClientValue throws ClassCastException.
     */
    static class MostRecent implements Comparator {
        public int compare(Object first, Object second) {
            int ans = 0;
            ClientValue firstClientValue = (ClientValue) first;
            ClientValue secondClientValue = (ClientValue) second;
            ans = Utils.compareTo(firstClientValue.getValueAtTime().atTime(),
                                  secondClientValue.getValueAtTime().atTime());
            return ans;
        }
    }
}
