/*
 * Describes the realtime Modbus demo setup as a SimuDB: three map points that each measure the
 * same four gases, with fixed map coordinates and label positions, 90 days of history and the
 * shared mine plan path. Each physical name is the display name with its space replaced by an
 * underscore. The constructor only fills simuDB; the inherited lists stay empty until
 * setNumThresholds and doPopulation are called. Running main writes the description as XML, in the
 * form that ImportedDemoData decodes with XMLDecoder.
 */
package com.jalrovel.server.store.orm;

import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.SimuDB;
import com.obrenex.alarmer.common.domain.SimuMapPoint;
import com.obrenex.common.utils.FileUtils;

import java.beans.XMLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Realtime GasGuard Modbus demo data.
 *
 */
public class GG_RT_DemoData extends AbstractDemoData {
    /**
     * Destination of the XML export written by main.
     */
    private static final String EXPORT_FILE = "C:\\SMARTGAS-connect-Server\\etc\\GG_RT\\SimulationDB.xml";

    public GG_RT_DemoData() {
        simuDB = new SimuDB();
        simuDB.setGasSourceTypeStr(GasSourceType.GASGUARD_MODBUS_REALTIME.toString());
        simuDB.setNumDaysHistory(90);
        simuDB.setMinePlanFilename(MINE_PLAN);

        List<SimuMapPoint> mapPoints = new ArrayList<SimuMapPoint>();
        simuDB.setMapPoints(mapPoints);

        // In doPopulation these four display names become the point's metric names and, after
        // conversion, its gas point names.
        SimuMapPoint simuMapPoint = new SimuMapPoint();
        simuMapPoint.setDisplayName("Slave 1");
        simuMapPoint.setPhysicalName("Slave_1");
        List<String> gasDisplayNames = new ArrayList<String>();
        gasDisplayNames.add("Oxygen");
        gasDisplayNames.add("Methane");
        gasDisplayNames.add("Carbon Dioxide");
        gasDisplayNames.add("Carbon Monoxide");
        simuMapPoint.setGasDisplayNames(gasDisplayNames);
        // The label coordinates are stored as given; for this point they equal calcXLabel and
        // calcYLabel of its position, 1182.75 + 431 and 1092.25 - 271.
        simuMapPoint.setX(1182.75f);
        simuMapPoint.setY(1092.25f);
        simuMapPoint.setLabelX(1613.75f);
        simuMapPoint.setLabelY(821.25f);
        mapPoints.add(simuMapPoint);

        // A fresh SimuMapPoint and a fresh name list for each point keep the points from sharing
        // data once they are in mapPoints.
        simuMapPoint = new SimuMapPoint();
        simuMapPoint.setDisplayName("Slave 2");
        simuMapPoint.setPhysicalName("Slave_2");
        gasDisplayNames = new ArrayList<String>();
        gasDisplayNames.add("Oxygen");
        gasDisplayNames.add("Methane");
        gasDisplayNames.add("Carbon Dioxide");
        gasDisplayNames.add("Carbon Monoxide");
        simuMapPoint.setGasDisplayNames(gasDisplayNames);
        simuMapPoint.setX(1416.75f);
        simuMapPoint.setY(1169.25f);
        simuMapPoint.setLabelX(1906.75f);
        simuMapPoint.setLabelY(835.25f);
        mapPoints.add(simuMapPoint);

        simuMapPoint = new SimuMapPoint();
        simuMapPoint.setDisplayName("Slave 7");
        simuMapPoint.setPhysicalName("Slave_7");
        gasDisplayNames = new ArrayList<String>();
        gasDisplayNames.add("Oxygen");
        gasDisplayNames.add("Methane");
        gasDisplayNames.add("Carbon Dioxide");
        gasDisplayNames.add("Carbon Monoxide");
        simuMapPoint.setGasDisplayNames(gasDisplayNames);
        simuMapPoint.setX(1810.75f);
        simuMapPoint.setY(1201.25f);
        simuMapPoint.setLabelX(2052.75f);
        simuMapPoint.setLabelY(1020.25f);
        mapPoints.add(simuMapPoint);
   }

    /**
     * Writes the simulation database of this demo data to the export file as XML.
     *
     * @param args unused
     */
    public static void main(String[] args) {
        // Only the constructor runs, so the export holds the SimuDB description and no populated
        // map points, users or tarps.
        GG_RT_DemoData dd = new GG_RT_DemoData();
        XMLEncoder xe = new XMLEncoder(FileUtils.createOutputStream(EXPORT_FILE));
        xe.writeObject(dd.simuDB);
        // Closing flushes the encoder and ends the XML document; skipping it could leave the file
        // incomplete.
        xe.close();
    }

}
