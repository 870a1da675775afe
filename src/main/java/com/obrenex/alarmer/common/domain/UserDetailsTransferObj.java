/*
 * Carries one user's details together with the list of roles they hold, so both can be passed
 * around and serialized as a unit. Callers can sanity-check the user name, long name and password
 * with isValid, which logs its verdict through Err.pr. They can also compare against another
 * stored user with equivalentTo, which checks long name, then authorities, then roles, and returns
 * a description of the first mismatch or null when all three agree. Equality and hash code depend
 * only on the user details, not on the roles.
 */
package com.obrenex.alarmer.common.domain;

import com.jalrovel.common.objects.UserHelper;
import com.obrenex.alarmer.common.domain.objects.BasicUserI;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Holder class for users' logon details.
*/

public class UserDetailsTransferObj implements Serializable {
    private static final long serialVersionUID = 1712L;

    private UserDetailsI userDetails;
    private final List<RoleEnumI> usersRoles;
    /**
     * Static, so it is looked up once from DomainSession when the class loads and is not part of
     * the serialized form; its only use here is to find the destructive-admin role's database
     * name.
     */
    private static RoleEnumFactoryI ROLE_FAC = DomainSession.getRoleEnumFactoryInstance();

    public UserDetailsTransferObj(UserDetailsI userDetails1, List<RoleEnumI> usersRoles1) {
        super();
        userDetails = userDetails1;
        // Only the role list goes through this check; userDetails is stored as given, and isValid,
        // equivalentTo, equals and hashCode all call methods on it, so it must be non-null.
        Utils.chkNoNulls(usersRoles1, "No need for a null in a list of roles");
        usersRoles = usersRoles1;
    }

    public UserDetailsI getUserDetails() {
        return userDetails;
    }
    /** The role(s) assigned to the verified user */
    public List<RoleEnumI> getUsersRoles() {
        return usersRoles;
    }
    /**
     * Builds a new list holding each role's database name in the same order as the roles, so an
     * empty role list gives an empty list; equivalentTo compares this list with the other user's
     * role names.
     */
    public List<String> getRoleDatabaseNames () {
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < usersRoles.size(); i++) {
            RoleEnumI roleEnumI = usersRoles.get(i);
            result.add(roleEnumI.getDatabaseName());
        }
        return result;
    }
    /** Sanity checking */
    public boolean isValid(boolean strictAboutLongName) {
        // remember long name can be null
        return isValid(userDetails.getUserName(),
                userDetails.getFirstName(),
                userDetails.getLastName(),
                userDetails.getDescription(),
                userDetails.getPassword(),
                strictAboutLongName);
    }
    /** Sanity checking */
    public static boolean isValid(String userName, String firstName, String lastName, String description, String password, boolean strictAboutLongName) {
        // remember long name can be null
        boolean result = false;
        // result means "invalid so far" and is inverted on return. The checks run in the order
        // user name, long name, password, and the first failure sets reason. A blank long name
        // fails only when strictAboutLongName is true. For example, user name bob with a blank
        // long name and strict false moves on to the password check; if the password is blank, the
        // reason becomes "No password for bob" and the method returns false.
        String reason = null;
        String goodMessage = null;
        result = Utils.isBlank(userName);
        if (!result) {
            String longName = UserHelper.getLongName(firstName, lastName, description, userName);
            result = Utils.isBlank(longName) && strictAboutLongName;
            if (!result) {
                result = Utils.isBlank(password);
                if (!result) {
                    goodMessage = "<" + userName + "> has password <***" +
                            "> and longname <" + longName + "> if strict: " + strictAboutLongName;
                } else {
                    reason = "No password for " + userName;
                }
            } else {
                reason = "No long name for " + userName;
            }
        } else {
            reason = "No user name";
        }
        // Both outcomes are logged, and the success message shows the password only as asterisks.
        if (result) {Err.pr("REASON not valid: "+ reason);}
            else {Err.pr("REASON IS valid: "+ goodMessage);}
        return !result;
    }

    public String toString() {
        return "UserDetailsTransferObj{" +
                "userDetails=" + userDetails +
                ", usersRoles=" + Utils.stringifyList(usersRoles) +
                '}';
    }

    /** Remove the destructive-admin role from the given role names */
    private static List<String> removeUnknownRoles(List<String> roleNamesArg) {
        // Keeps every name except the destructive-admin role's database name, duplicates included,
        // in the original order. Only the other user's role names go through this filter, not this
        // object's roles.
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < roleNamesArg.size(); i++) {
            String essentialRole = roleNamesArg.get(i);
            if (!essentialRole.equals(
                   ROLE_FAC.getRoleEnumDESTRUCTIVE_ADMIN().getDatabaseName())) {
                result.add(essentialRole);
            }
        }
        return result;
    }

    public String equivalentTo(BasicUserI otherArg) {
        String result = null;

        // long names must match
        String myLongName = UserHelper.getLongName(
                this.getUserDetails().getFirstName(),
                this.getUserDetails().getLastName(),
                this.getUserDetails().getDescription(),
                this.getUserDetails().getUserName());
        // This object's user name, not the other user's, is passed as the last argument when
        // building both long names.
        String othersLongName =
                UserHelper.getLongName(otherArg.getFirstName(), otherArg.getLastName(), otherArg.getDescription(),
                                       this.getUserDetails().getUserName());

        // A mismatch returns straight away, so authorities and roles are compared only once the
        // long names agree.
        boolean nm = !Utils.equals(othersLongName, myLongName);
        if (nm) {
            result = "Long name: " + othersLongName + " is different to: " + myLongName;
            return result;
        }

        // authorities must match
        List authoritiesTheirs = otherArg.getAuthorityNames();
        // Utils.equivalentStringLists yields null for a match or a message labelled with the list
        // name, so the message from the first failing check becomes the result.
        String problem = Utils.equivalentStringLists("Authorities", getUserDetails().getAuthorities(), authoritiesTheirs);
        if (problem != null) return problem;

        // roles must match
        List<String> theirsRoles = removeUnknownRoles(otherArg.getRoleNames());
        problem = Utils.equivalentStringLists("Roles", getRoleDatabaseNames(), theirsRoles);
        if (problem != null) return problem;

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserDetailsTransferObj that = (UserDetailsTransferObj) o;

        // Roles are not compared, so two objects with equal details but different roles are equal,
        // which is consistent with hashCode below.
        if (!userDetails.equals(that.userDetails)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return userDetails.hashCode();
    }
}
