/*
 * Loads a SimuDB description from an XML file and fills the inherited lists from it at
 * construction. The decoder is closed even if reading fails, and the performance holder and
 * metrics info are set before doPopulation, which needs them; a numThresholds of 2 selects the
 * two-threshold setting.
 */
package com.jalrovel.server.store.orm;

import com.jalrovel.common.gas.GasMetricsInfo;
import com.obrenex.alarmer.common.domain.DemoDataI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.SimuDB;
import com.obrenex.common.utils.FileUtils;

import java.beans.XMLDecoder;
import java.io.File;
import java.io.Serializable;

/**
 * Demo data imported from a simulation database XML file.
 *
 */
public class ImportedDemoData extends AbstractDemoData implements DemoDataI, Serializable {
    ImportedDemoData(final String filename, final int numThresholds) {
        XMLDecoder xd = new XMLDecoder(FileUtils.readFileIntoStream(new File(filename), false));
        try {
            // Throws ClassCastException if the first object in the file is not a SimuDB.
            simuDB = (SimuDB) xd.readObject();
        } finally {
            xd.close();
        }

        performanceFactory = DomainSession.getDomainFactoryInstance().newTestPerformanceInfoHolder(numThresholds == 2, "TubeBundleDriverTest", colourFactory);
        gasMetricsInfo = new GasMetricsInfo(performanceFactory);

        doPopulation();
    }
}
