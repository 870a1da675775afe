/*
 * Describes an OPC realtime demo setup as a SimuDB, with the same coordinates, label positions,
 * history days and mine plan path as the Modbus realtime demo but different points. Here the gas
 * lists differ from point to point (four gases, barometric pressure alone, then three gases), and
 * the physical names are free-form identifiers rather than underscored display names. The
 * constructor only fills simuDB; the inherited lists hold nothing until setNumThresholds and
 * doPopulation are called. main exports the description as XML for ImportedDemoData to load.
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
 * Demo data which is considered to be realtime
 *
 */
public class OPC_RT_DemoData extends AbstractDemoData {
    private static final String EXPORT_FILE = "C:\\SMARTGAS-connect-Server\\etc\\OPC_RT\\SimulationDB.xml";

    public OPC_RT_DemoData() {
        simuDB = new SimuDB();
        simuDB.setGasSourceTypeStr(GasSourceType.OPC_REALTIME.toString());
        simuDB.setNumDaysHistory(90);
        simuDB.setMinePlanFilename(MINE_PLAN);

        List<SimuMapPoint> mapPoints = new ArrayList<SimuMapPoint>();
        simuDB.setMapPoints(mapPoints);

        SimuMapPoint simuMapPoint = new SimuMapPoint();
        simuMapPoint.setDisplayName("Greens Garage");
        // Becomes the sample point's name exactly as given; doPopulation does not derive it from
        // the display name.
        simuMapPoint.setPhysicalName("greens_garage");
        List<String> gasDisplayNames = new ArrayList<String>();
        gasDisplayNames.add("Oxygen");
        gasDisplayNames.add("Methane");
        gasDisplayNames.add("Carbon Dioxide");
        gasDisplayNames.add("Carbon Monoxide");
        simuMapPoint.setGasDisplayNames(gasDisplayNames);
        simuMapPoint.setX(1182.75f);
        simuMapPoint.setY(1092.25f);
        simuMapPoint.setLabelX(1613.75f);
        simuMapPoint.setLabelY(821.25f);
        mapPoints.add(simuMapPoint);

        simuMapPoint = new SimuMapPoint();
        simuMapPoint.setDisplayName("LW Rets");
        simuMapPoint.setPhysicalName("LW_rets_gas_rt");
        gasDisplayNames = new ArrayList<String>();
        // With this single name, doPopulation builds one metric and one gas point for the point,
        // so gasMetricsInfo must know a template called "Barometric Pressure".
        gasDisplayNames.add("Barometric Pressure");
        simuMapPoint.setGasDisplayNames(gasDisplayNames);
        simuMapPoint.setX(1416.75f);
        simuMapPoint.setY(1169.25f);
        simuMapPoint.setLabelX(1906.75f);
        simuMapPoint.setLabelY(835.25f);
        mapPoints.add(simuMapPoint);

        simuMapPoint = new SimuMapPoint();
        simuMapPoint.setDisplayName("One");
        simuMapPoint.setPhysicalName("one_rt");
        // Methane is left out here, so this point gets three metrics and three gas points.
        gasDisplayNames = new ArrayList<String>();
        gasDisplayNames.add("Oxygen");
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
        // Exports the unpopulated description only, since no thresholds are set and doPopulation
        // is not called.
        OPC_RT_DemoData dd = new OPC_RT_DemoData();
        XMLEncoder xe = new XMLEncoder(FileUtils.createOutputStream(EXPORT_FILE));
        xe.writeObject(dd.simuDB);
        // Closing writes out the rest of the XML; the encoder is not closed if writing throws
        // first.
        xe.close();
    }

}
