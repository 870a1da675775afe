/*
 * Represents the absence of a failover: isNull reports true, no switch target is named and the
 * expected wait is zero.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.servicedoi.FailoverDOI;

import java.io.Serializable;

public class NullFailoverReqDO implements Serializable, FailoverDOI
{
	private String otherwiseOccupiedReason;

	public boolean isNull()
	{
		return true;
	}

	public void setOtherwiseOccupiedReason(String otherwiseOccupiedReason)
	{
		this.otherwiseOccupiedReason = otherwiseOccupiedReason;
	}

	public String getJustSwitchedToName()
	{
		return null;
	}

	public long getExpectedWaitTillNextSwitch()
	{
		return 0L;
	}

	public String getOtherwiseOccupiedReason()
	{
		return null;
	}
}
