/*
 * Builds a SimuDB for a tube-bundle switching gas source with 90 days of history and seven map
 * points, and main writes it as XML the same way as the real-time data set. Every point shows the
 * same four gases in the same order and has a plain lower-case physical name. One, Two and Seven
 * get literal label positions, while Three to Six get theirs from calcXLabel and calcYLabel,
 * inherited from AbstractDemoData; each call receives the point after setX and setY have run on
 * it.
 */
package com.jalrovel.server.store.orm;

import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.SimuDB;
import com.obrenex.alarmer.common.domain.SimuMapPoint;
import com.obrenex.common.utils.FileUtils;

import java.beans.XMLEncoder;
import java.util.ArrayList;
import java.util.List;

public class OPC_TB_DemoData extends AbstractDemoData {
	public OPC_TB_DemoData() {
		simuDB = new SimuDB();
		simuDB.setGasSourceTypeStr(GasSourceType.TUBE_BUNDLE_SWITCHING.toString());
		simuDB.setNumDaysHistory(90);
		simuDB.setMinePlanFilename("C:\\SMARTGAS-connect-Server\\map\\converted map.png");
		List<SimuMapPoint> mapPoints = new ArrayList<SimuMapPoint>();
		simuDB.setMapPoints(mapPoints);

		// One and Two reuse the marker and label coordinates of Upcast Shaft and LW Rets in
		// OPC_RT_LotsOfData, so both maps put them at the same spots.
		SimuMapPoint one = new SimuMapPoint();
		one.setDisplayName("One");
		one.setPhysicalName("one");
		List<String> oneGases = new ArrayList<String>();
		oneGases.add("Oxygen");
		oneGases.add("Methane");
		oneGases.add("Carbon Dioxide");
		oneGases.add("Carbon Monoxide");
		one.setGasDisplayNames(oneGases);
		one.setX(1182.75f);
		one.setY(1092.25f);
		one.setLabelX(1613.75f);
		one.setLabelY(821.25f);
		mapPoints.add(one);

		SimuMapPoint two = new SimuMapPoint();
		two.setDisplayName("Two");
		two.setPhysicalName("two");
		List<String> twoGases = new ArrayList<String>();
		twoGases.add("Oxygen");
		twoGases.add("Methane");
		twoGases.add("Carbon Dioxide");
		twoGases.add("Carbon Monoxide");
		two.setGasDisplayNames(twoGases);
		two.setX(1416.75f);
		two.setY(1169.25f);
		two.setLabelX(1906.75f);
		two.setLabelY(835.25f);
		mapPoints.add(two);
		
		SimuMapPoint three = new SimuMapPoint();
		three.setDisplayName("Three");
		three.setPhysicalName("three");
		List<String> threeGases = new ArrayList<String>();
		threeGases.add("Oxygen");
		threeGases.add("Methane");
		threeGases.add("Carbon Dioxide");
		threeGases.add("Carbon Monoxide");
		three.setGasDisplayNames(threeGases);
		// From Three on, the marker is set first and the point itself is passed to calcXLabel and
		// calcYLabel, so moving these calls above setX or setY would hand them a point without its
		// position.
		three.setX(2200.5f);
		three.setY(1140.5f);
		three.setLabelX(calcXLabel(three));
		three.setLabelY(calcYLabel(three));
		mapPoints.add(three);
		
		SimuMapPoint four = new SimuMapPoint();
		four.setDisplayName("Four");
		four.setPhysicalName("four");
		List<String> fourGases = new ArrayList<String>();
		fourGases.add("Oxygen");
		fourGases.add("Methane");
		fourGases.add("Carbon Dioxide");
		fourGases.add("Carbon Monoxide");
		four.setGasDisplayNames(fourGases);
		four.setX(2679f);
		four.setY(1135.5f);
		four.setLabelX(calcXLabel(four));
		four.setLabelY(calcYLabel(four));
		mapPoints.add(four);
		
		SimuMapPoint five = new SimuMapPoint();
		five.setDisplayName("Five");
		five.setPhysicalName("five");
		List<String> fiveGases = new ArrayList<String>();
		fiveGases.add("Oxygen");
		fiveGases.add("Methane");
		fiveGases.add("Carbon Dioxide");
		fiveGases.add("Carbon Monoxide");
		five.setGasDisplayNames(fiveGases);
		five.setX(789.5f);
		five.setY(1377f);
		five.setLabelX(calcXLabel(five));
		five.setLabelY(calcYLabel(five));
		mapPoints.add(five);

		SimuMapPoint six = new SimuMapPoint();
		six.setDisplayName("Six");
		six.setPhysicalName("six");
		List<String> sixGases = new ArrayList<String>();
		sixGases.add("Oxygen");
		sixGases.add("Methane");
		sixGases.add("Carbon Dioxide");
		sixGases.add("Carbon Monoxide");
		six.setGasDisplayNames(sixGases);
		six.setX(2257f);
		six.setY(1706.5f);
		six.setLabelX(calcXLabel(six));
		six.setLabelY(calcYLabel(six));
		mapPoints.add(six);

		// Seven goes back to literal label values, offset +242 in x and -181 in y (1850.75 to
		// 2092.75, 1241.25 to 1060.25), the same offset as One in the real-time data.
		SimuMapPoint seven = new SimuMapPoint();
		seven.setDisplayName("Seven");
		seven.setPhysicalName("seven");
		List<String> sevenGases = new ArrayList<String>();
		sevenGases.add("Oxygen");
		sevenGases.add("Methane");
		sevenGases.add("Carbon Dioxide");
		sevenGases.add("Carbon Monoxide");
		seven.setGasDisplayNames(sevenGases);
		seven.setX(1850.75f);
		seven.setY(1241.25f);
		seven.setLabelX(2092.75f);
		seven.setLabelY(1060.25f);
		mapPoints.add(seven);
	}
	
	/**
	 * Same steps as the real-time main; only the class and the target path differ.
	 */
	public static void main(String[] args) {
		OPC_TB_DemoData gsgen = new OPC_TB_DemoData();

		XMLEncoder enc = new XMLEncoder(FileUtils.createOutputStream(EXPORT_FILE));
		enc.writeObject(gsgen.simuDB);
		enc.close();
	}
	
	/**
	 * Written under an OPC_TB folder, beside the real-time file's OPC_RT folder.
	 */
	private static final String EXPORT_FILE = "C:\\SMARTGAS-connect-Server\\etc\\OPC_TB\\SimulationDB.xml";

}
