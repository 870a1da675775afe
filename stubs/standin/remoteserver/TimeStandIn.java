// Stand-in for the remote server's time service (the "timeProxyService" bean): answers the time now.
package standin.remoteserver;

import com.jalrovel.common.service.TimeServiceI;
import com.obrenex.common.utils.SeaLogger;

import java.util.Date;

public class TimeStandIn extends StandInService implements TimeServiceI {

	/** The time now, as SeaLogger.format writes it (SeaLogger.strToDate reads it back). */
	public String requestTime() {
		refuseWithoutAuthentication();
		return SeaLogger.format(new Date());
	}
}
