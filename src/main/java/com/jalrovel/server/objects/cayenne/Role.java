/*
 * Role for a user whose equality logic and toString live in a RoleHelper, exposed through
 * HasHelperI as a CanBeEqualI.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.HasHelperI;
import com.jalrovel.server.objects.RoleHelper;
import com.jalrovel.server.objects.cayenne.auto._Role;
import com.obrenex.alarmer.common.domain.objects.BasicUserI;
import com.obrenex.alarmer.common.domain.objects.RoleI;

public class Role extends _Role implements RoleI, HasHelperI {

    
    /**
     * Final and not transient, unlike the other entities' helpers; created once per instance in
     * the constructor.
     */
    private final RoleHelper roleHelper;

    public Role() {
        roleHelper = new RoleHelper(this);
    }

    public BasicUserI getUserI() {
        return getUser();
    }

    public void setUserI(BasicUserI user) {
        setUser((User) user);
    }

    public CanBeEqualI getHelper() {
       return roleHelper;
    }

    public String toString() {
        return roleHelper.helperToString();
    }

}
