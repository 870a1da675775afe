/*
 * Wraps a role so two roles compare equal by role name alone, and describes it as class name, role
 * name and linked user.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.objects.RoleI;
import com.obrenex.common.utils.Utils;

public class RoleHelper implements CanBeEqualI {
	private final RoleI role;

	public RoleHelper(final RoleI role) {
		this.role = role;
	}

	public boolean equalsByPK(Object other) {
		RoleI o = (RoleI) other;
		return o.getRoleName().equals(role.getRoleName());
	}

	public String helperToString() {
		return role.getClass().getSimpleName() + ", " + role.getRoleName() + ", " + Utils.byPassNPEForTag(role.getUserI(),
				"user");
	}
}
