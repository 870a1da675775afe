// Stand-in for the remote server's update-users service (the "updateUsersProxyService" bean).
package standin.remoteserver;

import com.jalrovel.common.service.UpdateUsersServiceI;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the users it was last sent: they are the users the user-details stand-in knows.
 */
public class UpdateUsersStandIn extends StandInService implements UpdateUsersServiceI {
	private List<UserDetailsTransferObj> users = new ArrayList<>();

	public void updateUsers(boolean primary, List<UserDetailsTransferObj> users, boolean isPrimary) {
		refuseWithoutAuthentication();
		this.users = new ArrayList<>(users);
	}

	public List<UserDetailsTransferObj> getUsers() {
		return users;
	}
}
