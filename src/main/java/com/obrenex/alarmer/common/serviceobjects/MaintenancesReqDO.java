/*
 * Keeps an ordered list of maintenance requests, which starts empty through newInstance and is
 * filled by addMaintenance or addAll. cons merges two collections into a fresh instance.
 * getMaintenance finds one entry by point display name and start time. getMaintenanceList hands
 * out the backing list itself, so edits made through it change this instance.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.alarmer.common.servicedoi.MaintenanceDOI;
import com.obrenex.alarmer.common.servicedoi.MaintenancesDOI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaintenancesReqDO implements Serializable, MaintenancesDOI {
    private List<MaintenanceDOI> maintenances = new ArrayList<>();

    public static MaintenancesDOI newInstance() {
        return new MaintenancesReqDO();
    }

    private MaintenancesReqDO() {
        // This method is to create a list from scratch
    }

    @Override
    public MaintenancesDOI cons(MaintenancesDOI maintenancesIn) {
        // A new instance is built, so neither this object nor maintenancesIn changes, though both
        // share the entry objects. For example, three entries here and two in maintenancesIn give
        // a result of size five, with this instance's entries first.
        MaintenancesDOI maintenances = new MaintenancesReqDO();
        maintenances.addAll(getMaintenanceList());

        // A null argument is allowed and yields a new instance holding only this instance's
        // entries.
        if (maintenancesIn != null) {
            maintenances.addAll(maintenancesIn.getMaintenanceList());
        }
        return maintenances;
    }

    @Override
    public void addMaintenance (MaintenanceDOI maintenanceDOI) {
        this.maintenances.add(maintenanceDOI);
    }

    @Override
    public MaintenanceDOI getMaintenance(DisplayNameI pointDisplayName, String startTimeStr) {
    	MaintenanceDOI maintenanceout = null;

    	// The first entry matching both display name and start time wins. Every entry scanned
    	// needs a non-null display name and start time, because equals is called on them.
    	for (int indx = 0; indx < maintenances.size(); indx++) {
    		MaintenanceDOI maintenance = maintenances.get(indx);
    		if (maintenance.getPointDisplayName().equals(pointDisplayName) &&
    			maintenance.getStartTimeStr().equals(startTimeStr)) {
    			maintenanceout = maintenance;
    			break;
    		}
    	}
    	return maintenanceout;
    }

    @Override
    public int size() {
    	return maintenances.size();
    }

    @Override
    public MaintenanceDOI get(int indx) {
    	// Throws IndexOutOfBoundsException for any indx outside 0 to size() - 1.
    	return maintenances.get(indx);
    }

    @Override
    public void addAll(List<MaintenanceDOI> maintenanceList) {
        maintenances.addAll(maintenanceList);
    }

    @Override
    public List<MaintenanceDOI> getMaintenanceList() {
    	return maintenances;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        // An empty list gives an empty string, with no header line.
        for (int indx = 0; indx < maintenances.size(); indx++) {
        	MaintenanceDOI maintenance = maintenances.get(indx);
            sb.append("\tmaintenance: " + maintenance + "\n");
        }
        return sb.toString();
    }
}
