/*
 * Holds the property sets read for a tube bundle: the main keys, the tube sample order, the PLC
 * enabled tubes, the immediate enabled tubes and the blow order. The immediate set records whether
 * its setter has run. Two helpers turn the enabled sets into lists of their keys.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.LinkedProperties;
import com.obrenex.common.utils.Print;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

public class TubeBundleProperties {

    // Properties elements
    public Properties tubeBundleProperties;

    private Properties tubeSampleOrderProperties;

    // from PLC enabled state only giving indication whether tube in
    // physcial sense.
    public LinkedProperties plcEnabledsProperties;

    // from PLC enabled and immediates (synch) so having values of true only -
    // no associated tube number So when reading this we are calling it
    // 'immediates only' otherwise it works as the above
    private LinkedProperties tubeImmediateEnabledsProperties;
    /**
     * Tells a set that was never given apart from one set to null; hasImmediateEnableds relies on
     * this.
     */
    private boolean immediateBeenSet = false;

    public Properties tubeBlowOrderProperties;

    public boolean hasImmediateEnableds() {
        // Asserts that setTubeImmediateEnabledsProperties was called first, even if it was called
        // with null; the result then tells whether a set was actually given.
        Assert.isTrue(immediateBeenSet);
        return this.tubeImmediateEnabledsProperties != null;
    }

    public LinkedProperties getTubeImmediateEnabledsProperties() {
        return tubeImmediateEnabledsProperties;
    }

    public void setTubeImmediateEnabledsProperties(
            LinkedProperties tubeImmediateEnabledsProperties) {
        this.tubeImmediateEnabledsProperties = tubeImmediateEnabledsProperties;
        immediateBeenSet = true;
    }

    public List<String> getPLCEnabledsTubeOrderList() {
        List<String> list = new ArrayList<String>();
        // Keys are added in the order keys() returns them; a key that is not a String fails the
        // cast with ClassCastException.
        Enumeration<Object> eTubeOrders = plcEnabledsProperties.keys();
        while (eTubeOrders.hasMoreElements()) {
            String key = (String) eTubeOrders.nextElement();
            list.add(key);
        }
        return list;
    }

    public void setTubeSampleOrderProperties(Properties tubeSampleOrderProperties) {
        this.tubeSampleOrderProperties = tubeSampleOrderProperties;
        // Dumps the new sample order only when that AppNote flag is on.
        if (AppNote.SAMPLE_POINT_BEING_ADDED.isOn()) {
            Err.pr(AppNote.SAMPLE_POINT_BEING_ADDED.getMarker() + "tubeSampleOrderProperties:");
            Print.prProperties(tubeSampleOrderProperties);
        }
    }

    public Properties getTubeSampleOrderProperties() {
        return tubeSampleOrderProperties;
    }

    public List<String> getImmediateEnabledsTubeOrderList() {
        List<String> list = new ArrayList<String>();
        // Throws NullPointerException if the immediate set was never given or was set to null;
        // check hasImmediateEnableds first.
        Enumeration<Object> eTubeOrders = tubeImmediateEnabledsProperties.keys();
        while (eTubeOrders.hasMoreElements()) {
            String key = (String) eTubeOrders.nextElement();
            list.add(key);
        }
        return list;
    }

}
