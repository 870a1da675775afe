// Stand-in for the remote server's startup-info service (the "requestStartupInfoProxyService" bean).
package standin.remoteserver;

import com.jalrovel.common.service.RequestStartupInfoServiceI;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.servicedoi.StartupInfoDOI;
import com.obrenex.alarmer.common.serviceobjects.MaintenancesReqDO;
import com.obrenex.alarmer.common.serviceobjects.SPInfosReqDO;
import com.obrenex.alarmer.common.serviceobjects.StartupInfoReqDO;
import com.obrenex.alarmer.common.serviceobjects.TARPSInfosReqDO;

/**
 * The stand-in holds no sample points, alarms, maintenances or TARPS: it answers them empty, for the
 * gas source it is given (Gas_Source in client.properties). Having no acknowledged alarms, it sends none.
 */
public class StartupInfoStandIn extends StandInService implements RequestStartupInfoServiceI {
	private final String gasSource;

	public StartupInfoStandIn(String gasSource) {
		this.gasSource = gasSource;
	}

	public StartupInfoDOI requestStartupInfo() {
		refuseWithoutAuthentication();
		return StartupInfoReqDO.newInstance(SPInfosReqDO.newInstance(GasSourceType.fromString(gasSource)), null,
				MaintenancesReqDO.newInstance(), TARPSInfosReqDO.newInstance());
	}
}
