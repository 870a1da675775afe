/*
 * Collects system faults into a report in the order they are added, either one at a time or a list
 * at once. It exposes them by index, as the backing list, or as text with one tab-indented fault
 * per line.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.SystemFaultDOI;
import com.obrenex.alarmer.common.servicedoi.WarningsReportDOI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WarningsReportReqDO implements Serializable, WarningsReportDOI
{
    private List<SystemFaultDOI> faults = new ArrayList<SystemFaultDOI> ();

    static public WarningsReportDOI newInstance() {
        return new WarningsReportReqDO();
    }

	private WarningsReportReqDO() {
	}

	public void addWarning(SystemFaultDOI aFault) {
		faults.add(aFault);
	}
	public int size() {return faults.size();}
	public SystemFaultDOI get(int location) {return faults.get(location);}

    public void addAll(List<SystemFaultDOI> aList)
    {
        faults.addAll(aList);
    }

    /**
     * Returns the backing list itself, so additions made through it change what size and get
     * report.
     */
    public List<SystemFaultDOI> getFaultsList()
    {
        return faults;
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer();
        for (int ii = 0; ii < faults.size(); ii++) {
            SystemFaultDOI fault = faults.get(ii);
            buff.append("\tfault: " + fault + "\n");
        }
        return buff.toString();
    }
}
