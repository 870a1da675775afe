/*
 * Carries only the success flag of a manual switch request, fixed at construction.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.servicedoi.ManualSwitchDOI;

import java.io.Serializable;

public class ManualSwitchReqDO implements Serializable, ManualSwitchDOI {
    private final boolean success;

    public ManualSwitchReqDO(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Gives the flag alone, as true or false.
        return "" + success;
    }

	@Override
	public boolean isSuccess() {
		return success;
	}
}
