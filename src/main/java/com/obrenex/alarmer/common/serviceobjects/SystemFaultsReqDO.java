/*
 * Collects SystemFaultDOI entries in insertion order and answers size, index and message-text
 * queries over them. cons joins two collections into a fresh object, while addSystemFault and
 * addAll change this one in place.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.SystemFaultDOI;
import com.obrenex.alarmer.common.servicedoi.SystemFaultsDOI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SystemFaultsReqDO implements Serializable,
		                                  SystemFaultsDOI {

	private List<SystemFaultDOI> sysFaults = new ArrayList<SystemFaultDOI>();

	public static SystemFaultsReqDO newInstance() {
		return new SystemFaultsReqDO();
	}

	private SystemFaultsReqDO() {

	}

	@Override
	public SystemFaultsDOI cons(SystemFaultsDOI other) {

		// Builds a new object with this list's faults followed by other's, leaving both inputs
		// unchanged; a null other adds nothing, so the result is a copy of this one.
		SystemFaultsReqDO sfrdo = new SystemFaultsReqDO();
		sfrdo.addAll(getSystemFaultList());
		if (other != null)
			sfrdo.addAll(other.getSystemFaultList());

        return sfrdo;

    }

	@Override
	public void addSystemFault(SystemFaultDOI fault) {
		sysFaults.add(fault);
	}

	@Override
	public int size() {
		return sysFaults.size();
	}

	@Override
	public boolean isEmpty() {
		return sysFaults.isEmpty();
	}

	@Override
	public SystemFaultDOI get(int index) {
		return sysFaults.get(index);
	}

	@Override
	public void addAll(List<SystemFaultDOI> faults) {
		sysFaults.addAll(faults);
	}

	@Override
	public List<SystemFaultDOI> getSystemFaultList() {
		// Returns the internal list itself, so changes made through it change this object.
		return sysFaults;
	}

	@Override
	public List<String> getErrorMessagesList() {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < sysFaults.size(); i++) {
			// Each fault must have a non-null error message, or this throws NullPointerException.
			list.add(sysFaults.get(i).getErrorMessage().getMessage());
		}
		return list;
	}
}
