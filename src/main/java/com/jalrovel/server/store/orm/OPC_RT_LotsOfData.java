/*
 * Builds a SimuDB for an OPC real-time gas source and, when run as a program, writes it out as
 * XML. The constructor fills the inherited simuDB field with the source type, 180 days of history,
 * the mine plan image path and eleven map points. Each point has a display name, a physical name
 * ending in _rt, the gases it shows, a marker position and a label position. main builds one
 * instance and passes its simuDB to an XMLEncoder aimed at EXPORT_FILE.
 */
package com.jalrovel.server.store.orm;

import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.SimuDB;
import com.obrenex.alarmer.common.domain.SimuMapPoint;
import com.obrenex.common.utils.FileUtils;

import java.beans.XMLEncoder;
import java.util.ArrayList;
import java.util.List;

public class OPC_RT_LotsOfData extends AbstractDemoData {
	/**
	 * The history length for this data set, handed to setNumDaysHistory; OPC_TB_DemoData writes 90
	 * days directly instead.
	 */
	private static final int totalDays = 180;
	
	public OPC_RT_LotsOfData() {
		simuDB = new SimuDB();
		simuDB.setGasSourceTypeStr(GasSourceType.OPC_REALTIME.toString());
		simuDB.setNumDaysHistory(totalDays);
		simuDB.setMinePlanFilename("C:\\SMARTGAS-connect-Server\\map\\converted map.png");
		// The list is handed to simuDB before any point is added, and the points below go into
		// this same reference, so they reach simuDB only as long as setMapPoints keeps the list it
		// is given.
		List<SimuMapPoint> mapPoints = new ArrayList<SimuMapPoint>();
		simuDB.setMapPoints(mapPoints);
		
		// Every point follows one pattern: create it, name it, attach a fresh gas list, set the
		// marker and then the label, and append it, so the order of appends is the order of
		// mapPoints. Here the label is offset +242 in x and -181 in y: 1810.75 + 242 = 2052.75 and
		// 1201.25 - 181 = 1020.25.
		SimuMapPoint one = new SimuMapPoint();
		one.setDisplayName("One");
		// Physical names carry an _rt suffix and differ from the display names; the TB data set
		// uses plain lower-case names.
		one.setPhysicalName("one_rt");
		List<String> oneGases = new ArrayList<String>();
		oneGases.add("Oxygen");
		oneGases.add("Carbon Dioxide");
		oneGases.add("Carbon Monoxide");
		one.setGasDisplayNames(oneGases);
		one.setX(1810.75f);
		one.setY(1201.25f);
		one.setLabelX(2052.75f);
		one.setLabelY(1020.25f);
		mapPoints.add(one);
		// Upcast Shaft has its own label offset of +431 and -271 (1182.75 to 1613.75, 1092.25 to
		// 821.25) and the only five-entry gas list, which includes Air Velocity, Barometric
		// Pressure and Temperature.
		SimuMapPoint upcastShaft = new SimuMapPoint();
		upcastShaft.setDisplayName("Upcast Shaft");
		upcastShaft.setPhysicalName("Upcast_Shaft_rt");
		List<String> upcastShaftGases = new ArrayList<String>();
		upcastShaftGases.add("Carbon Dioxide");
		upcastShaftGases.add("Methane");
		upcastShaftGases.add("Air Velocity");
		upcastShaftGases.add("Barometric Pressure");
		upcastShaftGases.add("Temperature");
		upcastShaft.setGasDisplayNames(upcastShaftGases);
		upcastShaft.setX(1182.75f);
		upcastShaft.setY(1092.25f);
		upcastShaft.setLabelX(1613.75f);
		upcastShaft.setLabelY(821.25f);
		mapPoints.add(upcastShaft);
		// From here to Six each point sits 10 further in both x and y than the one before, and its
		// label is offset +490 in x and -334 in y; for LW Rets, 1416.75 + 490 = 1906.75 and
		// 1169.25 - 334 = 835.25.
		SimuMapPoint lwRets = new SimuMapPoint();
		lwRets.setDisplayName("LW Rets");
		lwRets.setPhysicalName("LW_rets_gas_rt");
		List<String> lwRetsGases = new ArrayList<String>();
		lwRetsGases.add("Carbon Dioxide");
		lwRetsGases.add("Carbon Monoxide");
		lwRetsGases.add("Methane");
		lwRetsGases.add("Oxygen");
		lwRets.setGasDisplayNames(lwRetsGases);
		lwRets.setX(1416.75f);
		lwRets.setY(1169.25f);
		lwRets.setLabelX(1906.75f);
		lwRets.setLabelY(835.25f);
		mapPoints.add(lwRets);
		SimuMapPoint sevenCt = new SimuMapPoint();
		sevenCt.setDisplayName("7 CT");
		sevenCt.setPhysicalName("7_CT_gas_rt");
		List<String> sevenCtGases = new ArrayList<String>();
		sevenCtGases.add("Carbon Dioxide");
		sevenCtGases.add("Carbon Monoxide");
		sevenCtGases.add("Methane");
		sevenCtGases.add("Oxygen");
		sevenCt.setGasDisplayNames(sevenCtGases);
		sevenCt.setX(1426.75f);
		sevenCt.setY(1179.25f);
		sevenCt.setLabelX(1916.75f);
		sevenCt.setLabelY(845.25f);
		mapPoints.add(sevenCt);
		SimuMapPoint fiftyFourCt = new SimuMapPoint();
		fiftyFourCt.setDisplayName("54 CT");
		fiftyFourCt.setPhysicalName("54_CT_gas_rt");
		List<String> fiftyFourCtGases = new ArrayList<String>();
		fiftyFourCtGases.add("Carbon Dioxide");
		fiftyFourCtGases.add("Oxygen");
		fiftyFourCtGases.add("Methane");
		fiftyFourCt.setGasDisplayNames(fiftyFourCtGases);
		fiftyFourCt.setX(1436.75f);
		fiftyFourCt.setY(1189.25f);
		fiftyFourCt.setLabelX(1926.75f);
		fiftyFourCt.setLabelY(855.25f);
		mapPoints.add(fiftyFourCt);
		// Gas lists range from two to five entries; New One and Four each have two.
		SimuMapPoint newOne = new SimuMapPoint();
		newOne.setDisplayName("New One");
		newOne.setPhysicalName("new_one_rt");
		List<String> newOneGases = new ArrayList<String>();
		newOneGases.add("Methane");
		newOneGases.add("Air Quantity");
		newOne.setGasDisplayNames(newOneGases);
		newOne.setX(1446.75f);
		newOne.setY(1199.25f);
		newOne.setLabelX(1936.75f);
		newOne.setLabelY(865.25f);
		mapPoints.add(newOne);
		SimuMapPoint two = new SimuMapPoint();
		two.setDisplayName("Two");
		two.setPhysicalName("two_rt");
		List<String> twoGases = new ArrayList<String>();
		twoGases.add("Carbon Dioxide");
		twoGases.add("Carbon Monoxide");
		twoGases.add("Oxygen");
		two.setGasDisplayNames(twoGases);
		two.setX(1456.75f);
		two.setY(1209.25f);
		two.setLabelX(1946.75f);
		two.setLabelY(875.25f);
		mapPoints.add(two);
		
		SimuMapPoint three = new SimuMapPoint();
		three.setDisplayName("Three");
		three.setPhysicalName("three_rt");
		List<String> threeGases = new ArrayList<String>();
		threeGases.add("Carbon Dioxide");
		threeGases.add("Carbon Monoxide");
		threeGases.add("Oxygen");
		threeGases.add("Methane");
		three.setGasDisplayNames(threeGases);
		three.setX(1466.75f);
		three.setY(1219.25f);
		three.setLabelX(1956.75f);
		three.setLabelY(885.25f);
		mapPoints.add(three);
		
		SimuMapPoint four = new SimuMapPoint();
		four.setDisplayName("Four");
		four.setPhysicalName("four_rt");
		List<String> fourGases = new ArrayList<String>();
		fourGases.add("Carbon Dioxide");
		fourGases.add("Carbon Monoxide");
		four.setGasDisplayNames(fourGases);
		four.setX(1476.75f);
		four.setY(1229.25f);
		four.setLabelX(1966.75f);
		four.setLabelY(895.25f);
		mapPoints.add(four);
		SimuMapPoint five = new SimuMapPoint();
		five.setDisplayName("Five");
		five.setPhysicalName("five_rt");
		List<String> fiveGases = new ArrayList<String>();
		fiveGases.add("Carbon Dioxide");
		fiveGases.add("Carbon Monoxide");
		fiveGases.add("Oxygen");
		five.setGasDisplayNames(fiveGases);
		five.setX(1486.75f);
		five.setY(1239.25f);
		five.setLabelX(1976.75f);
		five.setLabelY(905.25f);
		mapPoints.add(five);
		SimuMapPoint six = new SimuMapPoint();
		six.setDisplayName("Six");
		six.setPhysicalName("six_rt");
		List<String> sixGases = new ArrayList<String>();
		sixGases.add("Carbon Dioxide");
		sixGases.add("Carbon Monoxide");
		sixGases.add("Oxygen");
		sixGases.add("Methane");
		six.setGasDisplayNames(sixGases);
		// Six ends the stepped run at (1496.75, 1249.25), with its label at (1986.75, 915.25).
		six.setX(1496.75f);
		six.setY(1249.25f);
		six.setLabelX(1986.75f);
		six.setLabelY(915.25f);
		mapPoints.add(six);

	}
	
	public static void main(String[] args) {
		OPC_RT_LotsOfData gsgen = new OPC_RT_LotsOfData();

		// The encoder writes the SimuDB as JavaBeans XML through its getters and setters, and
		// close finishes the document.
		XMLEncoder enc = new XMLEncoder(FileUtils.createOutputStream(EXPORT_FILE));
		enc.writeObject(gsgen.simuDB);
		enc.close();
	}
	
	/**
	 * Output path for main, under an OPC_RT folder to match the real-time source type set in the
	 * constructor.
	 */
	private static final String EXPORT_FILE = "C:\\SMARTGAS-connect-Server\\etc\\OPC_RT\\LotsOfDataDB.xml";

}
