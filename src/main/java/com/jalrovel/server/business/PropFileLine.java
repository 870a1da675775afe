/*
 * Abstract base for property-file lines, holding a fixed substance name and gas source together
 * with a changeable register type, hidden flag and alarm comms delay. Each subclass, such as
 * AtSamplePointPropFileLine, supplies its own logical key.
 */
package com.jalrovel.server.business;

import com.obrenex.alarmer.common.domain.PropFileLineI;
import com.obrenex.alarmer.common.domain.ancillaryobjs.GasSourceTypeI;
import com.obrenex.common.utils.Assert;
import com.obrenex.server.store.CalcFileLine;

public abstract class PropFileLine extends CalcFileLine  implements PropFileLineI {
    final String substanceName;
    final GasSourceTypeI gasSourceType;
    String registerType;
    private boolean hidden = false;
    public int alarmCommsDelaySeconds;

    PropFileLine(String substanceName, GasSourceTypeI gasSourceType) {
        // Substance names may not contain a space, and a null name throws NullPointerException
        // here.
        Assert.isTrue(substanceName.indexOf(' ') == -1);
        this.substanceName = substanceName;
        this.gasSourceType = gasSourceType;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getAlarmCommsDelaySeconds() {
        return alarmCommsDelaySeconds;
    }

        public abstract String getLogicalKeyName();
}
