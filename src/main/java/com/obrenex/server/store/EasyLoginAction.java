/*
 * Login action that never authenticates against a server: it has no session id and only lets a
 * blank password through when user details are already present.
 */
package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;
import com.obrenex.common.view.LoginAction;
import com.obrenex.common.view.ViewUserDetailsServiceFactoryI;

public class EasyLoginAction extends LoginAction {

	@Override
	public String getSessionId() {
		return null;
	}
	
	@Override
	public void logonToServer(String username, String password, String branchName, RoleEnumI roleEnum, ViewUserDetailsServiceFactoryI viewUserDetailsServiceFactory) {

		// A blank password relies on userDetails already being set; any non-blank password is
		// reported as an error naming this class.
		if (Utils.isBlank(password)) {
			Assert.notNull(userDetails, "Uncomment unless debugging and expect some user details (as null normally means authentication failure)");
		} else {
			Err.error("Not able to authenticate user " + username + " using " + this.getClass().getName());
		}
	}
	
}
