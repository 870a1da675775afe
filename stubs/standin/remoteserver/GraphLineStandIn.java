// Stand-in for the remote server's graph-line service (the "requestGraphLineProxyService" bean).
package standin.remoteserver;

import com.obrenex.alarmer.common.service.RequestGraphLineServiceI;
import com.obrenex.alarmer.common.servicedoi.GraphLineDOI;
import com.obrenex.alarmer.common.servicedoi.GraphPointDOI;
import com.obrenex.alarmer.common.servicedoi.MultigasDOI;
import com.obrenex.common.utils.extra.WhatsGood;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers a graph line for each requested substance, in the order asked. The stand-in keeps no
 * readings, so every line is empty.
 */
public class GraphLineStandIn extends StandInService implements RequestGraphLineServiceI {

	public MultigasDOI requestGraphLine(String startTimeStr, String stopTimeStr, List<String> substanceNames, String sampleduration, String spName, String tubeName) {
		refuseWithoutAuthentication();
		Lines lines = new Lines();
		for (String name : substanceNames) {
			lines.lines.put(name, new Line());
		}
		return lines;
	}

	private static class Lines implements MultigasDOI {
		private final Map<String, GraphLineDOI> lines = new LinkedHashMap<>();
		private Integer countInEach;

		public int gasNamesSize() { return lines.size(); }
		public Integer getCountInEach() { return countInEach; }
		public void setCountInEach(Integer countInEach) { this.countInEach = countInEach; }
		public List<String> getGasNamesList() { return new ArrayList<>(lines.keySet()); }
		public GraphLineDOI getGraphLine(String name) { return lines.get(name); }
	}

	private static class Line implements GraphLineDOI {
		private final List<GraphPointDOI> points = new ArrayList<>();

		public void addGraphPoint(GraphPointDOI graphPoint) { points.add(graphPoint); }
		public GraphPointDOI getGraphPoint(int i) { return points.get(i); }
		public int size() { return points.size(); }
		public boolean isEmpty() { return points.isEmpty(); }
		public String toString(WhatsGood whatsGood) { return whatsGood + " " + points; }
	}
}
