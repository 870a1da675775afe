/*
 * Carries one FailoverDOI as a serializable request, and its toString gives the text of that
 * FailoverDOI.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.servicedoi.FailoverDOI;
import com.obrenex.alarmer.common.servicedoi.InterrogationDOI;

import java.io.Serializable;

public class InterrogationReqDO implements Serializable, InterrogationDOI {   
	private final FailoverDOI failoverInfo;

	public InterrogationReqDO(FailoverDOI failoverInfo) {
		super();
		this.failoverInfo = failoverInfo;
	}

	@Override
	public String toString() {
		// The constructor does not check failoverInfo, so a null value makes this throw
		// NullPointerException.
		return failoverInfo.toString();
	}

	@Override
	public FailoverDOI getFailoverInfo() {
		return failoverInfo;
	}
}
