/*
 * Wraps an authority so two authorities compare equal by auth name alone, and describes it as
 * class name, auth name and linked user.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.objects.AuthorityI;
import com.obrenex.common.utils.Utils;

public class AuthorityHelper implements CanBeEqualI {
	private final AuthorityI authority;

	public AuthorityHelper(final AuthorityI authority) {
		this.authority = authority;
	}

	public boolean equalsByPK(Object other) {
		AuthorityI o = (AuthorityI) other;
		// equals is called on the other authority's name, so that name must be non-null.
		return o.getAuthName().equals(authority.getAuthName());
	}

	public String helperToString() {
		return authority.getClass().getSimpleName() + ", " + authority.getAuthName() + ", " + Utils.byPassNPEForTag
				(authority.getUserI(), "user");
	}
}
