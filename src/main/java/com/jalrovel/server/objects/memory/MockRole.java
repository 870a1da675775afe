/*
 * Represents a named role held by a user, with toString passed to a RoleHelper created in each
 * constructor. Setting the user keeps the link two-way by adding this role to the user's role list
 * when it is not already there by key. A null user is reported as an error after being stored.
 * Three shared role constants are built through the private name-only constructor, which requires
 * a non-blank name and takes no serial id.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.HasHelperI;
import com.jalrovel.server.objects.RoleHelper;
import com.obrenex.alarmer.common.domain.objects.BasicUserI;
import com.obrenex.alarmer.common.domain.objects.RoleI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

public class MockRole implements RoleI, HasHelperI {

    /* --------------------------------------------------------------
     * Members
     * -------------------------------------------------------------- */

    private String roleName;

    private BasicUserI user;

    private transient RoleHelper roleHelper;

    /**
     * To help identify object uniquely to debugger
     */
    private static int constructedTimes;
    private int id;

    /* --------------------------------------------------------------
     * Construct
     * -------------------------------------------------------------- */

    public MockRole() {
        // Only the public constructor draws from the shared counter, so the first role built this
        // way gets id 1.
        constructedTimes++;
        id = constructedTimes;

        Err.pr("Created MockRole ID: " + id);
        if (id == 0) {
            Err.stack();
        }

        roleHelper = new RoleHelper(this);
    }

    private MockRole( String rn) {
        // Rejects a blank name before anything is stored.
        Assert.notBlank( rn);
        roleName = rn;
        roleHelper = new RoleHelper(this);
    }

    /* --------------------------------------------------------------
    * Behavior
    * -------------------------------------------------------------- */

    public BasicUserI getUserI() {
        return this.user;
    }

    public void setUserI(BasicUserI userI) {
        this.user = userI;
        // The user is stored before this check, so a null user is kept even though it is reported
        // as an error.
        if ( userI != null) {
            // Membership is tested by key rather than identity, so calling this again with the
            // same user does not add the role to the user a second time.
            if ( MockUtils.containsByPK(userI.getRoleIs(), this) == false) {
                userI.addToRoleIs(this);
            }
        } else {
            Err.error("A Role cannot exist without a User it belongs to");
        }
    }

    @Override
    public CanBeEqualI getHelper() {
        return roleHelper;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Built once at class load through the private constructor, so these carry no user and their
     * id stays at the default 0.
     */
    public static final RoleI ROLE_CRO = new MockRole("ROLE_CRO");
    public static final RoleI ROLE_ADMIN = new MockRole("ROLE_ADMIN");
    public static final RoleI ROLE_VO = new MockRole("ROLE_VO");

    @Override
    public String toString() {
        return roleHelper.helperToString();
    }

}
