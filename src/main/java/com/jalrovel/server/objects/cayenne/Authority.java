/*
 * Cayenne entity linking a user to an authority, exposing the user as BasicUserI and delegating
 * comparison and text output to an AuthorityHelper made in the constructor.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.AuthorityHelper;
import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.HasHelperI;
import com.jalrovel.server.objects.cayenne.auto._Authority;
import com.obrenex.alarmer.common.domain.objects.AuthorityI;
import com.obrenex.alarmer.common.domain.objects.BasicUserI;

public class Authority
	extends _Authority
	implements 
		AuthorityI,
		HasHelperI {
	private final AuthorityHelper authorityHelper;
	
	public Authority() {
		authorityHelper = new AuthorityHelper(this);
	}

	@Override
	public BasicUserI getUserI() {
		return this.getUser();
	}
	
	
	@Override
	public void setUserI(BasicUserI basicUser) {
		// Any BasicUserI passed must actually be a User, otherwise the cast throws.
		this.setUser((User) basicUser);
	}
	
	@Override
	public CanBeEqualI getHelper() {
		return authorityHelper;
	}
	
	@Override
	public String toString() {
		return authorityHelper.helperToString();
	}
	
}
