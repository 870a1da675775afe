// Stand-in for the remote server's user-details service (the "userDetailsProxyService" bean), which a
// login asks for the user.
package standin.remoteserver;

import com.jalrovel.common.service.UserDetails;
import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.alarmer.common.domain.UserDetailsServiceI;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;

import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * Answers the named user from those the update-users stand-in keeps. When the requested role is not
 * one of the user's, the answer is the user's name and roles with the reason the login is refused.
 */
public class UserDetailsStandIn extends StandInService implements UserDetailsServiceI {
	private final UpdateUsersStandIn usersKept;

	public UserDetailsStandIn(UpdateUsersStandIn usersKept) {
		this.usersKept = usersKept;
	}

	public UserDetailsTransferObj getUserDetails(String userName, RoleEnumI currentRole, String appName, boolean nullIfNotSane) {
		refuseWithoutAuthentication();
		for (UserDetailsTransferObj user : usersKept.getUsers()) {
			if (user.getUserDetails().getUserName().equals(userName)) {
				if (user.getUsersRoles().contains(currentRole)) {
					return user;
				}
				UserDetails refused = new UserDetails();
				refused.setUserName(userName);
				refused.setReasonCantLogIn(userName + " does not have the role " + currentRole);
				return new UserDetailsTransferObj(refused, user.getUsersRoles());
			}
		}
		throw new UsernameNotFoundException("No user " + userName);
	}
}
