/*
 * User is an entity class, built on _User, that satisfies the UserI interface. Its name,
 * authority-name, role-name, app-name and toString calls all go to one UserHelper created with
 * this instance. Its role and authority relationships are copied into interface-typed lists, with
 * progress logged under AppNote.ALWAYS_AUTHENTICATING.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.common.objects.UserHelper;
import com.jalrovel.server.objects.cayenne.auto._User;
import com.obrenex.alarmer.common.domain.objects.AuthorityI;
import com.obrenex.alarmer.common.domain.objects.RoleI;
import com.obrenex.alarmer.common.domain.objects.UserI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The security elements are delegated to UserHelper.
 */
public class User extends _User implements UserI {
    /**
     * Made once per User in the constructor and never replaced, so every delegating method works
     * through the same helper bound to this object.
     */
    private final UserHelper userHelper;

    public User() {
        super();
        userHelper = new UserHelper(this);
    }

    @Override
    public List<String> getAuthorityNames() {
        return userHelper.getAuthorityNames();
    }

    @Override
    public List<String> getRoleNames() {
        return userHelper.getRoleNames();
    }

    @Override
    public void addToAuthorityIs(AuthorityI authorityI) {
        // The cast means only Authority instances can be added; any other AuthorityI
        // implementation throws ClassCastException.
        this.addToAuthorities((Authority) authorityI);
    }

    @Override
    public String getLongName() {
        return userHelper.getLongName();
    }

    @Override
    public boolean isNotHuman() {
        return userHelper.isNotHuman();
    }

    @Override
    public void addToRoleIs(RoleI roleI) {
        // As with authorities, any RoleI that is not a Role throws ClassCastException here.
        this.addToRoles((Role) roleI);
    }

    @Override
    public String toString() {
        return userHelper.helperToString();
    }

    @Override
    public List<AuthorityI> getAuthorityIs() {
        // A new list is built and returned, so a caller adding or removing entries does not change
        // the stored relationship, though the elements are the same objects.
        List<AuthorityI> result = new ArrayList<>();
        Err.pr(AppNote.ALWAYS_AUTHENTICATING, "About to get authorities from the Cayenne object");
        List<Authority> someAuthorities = this.getAuthorities();
        Err.pr(AppNote.ALWAYS_AUTHENTICATING, "Come up with: " + Utils.stringifyList(someAuthorities));
        // A null relationship list yields an empty result rather than null; the final log then
        // reports 0.
        if (someAuthorities != null) {
            for (int i = 0; i < someAuthorities.size(); i++) {
                result.add(someAuthorities.get(i));
            }
        }
        Err.pr(AppNote.ALWAYS_AUTHENTICATING, "Authorities have been added to the result, so have got " + result.size());
        return result;
    }

    @Override
    public List<RoleI> getRoleIs() {
        // Mirrors getAuthorityIs for roles: a new list, empty when getRoles returns null.
        List<RoleI> result = new ArrayList<>();
        Err.pr(AppNote.ALWAYS_AUTHENTICATING, "About to get roles from the Cayenne object");
        List<Role> someRoles = this.getRoles();
        Err.pr(AppNote.ALWAYS_AUTHENTICATING, "Come up with: " + Utils.stringifyList(someRoles));
        if (someRoles != null) {
            for (int i = 0; i < someRoles.size(); i++) {
                result.add(someRoles.get(i));
            }
        }
        Err.pr(AppNote.ALWAYS_AUTHENTICATING, "Roles have been added to the result, so have got " + result.size());
        return result;
    }

    @Override
    public String getAppName() {
        return userHelper.getAppName();
    }

    @Override
    public void setAppName (String value) {
        // The value is held by the helper, so getAppName reads it back from there.
        userHelper.setAppName(value);
    }
}
