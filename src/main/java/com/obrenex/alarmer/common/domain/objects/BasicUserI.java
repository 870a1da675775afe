/*
 * User record holding names, password, application name and a validity window given by start and
 * end dates. It also holds the user's authority and role objects.
 */
package com.obrenex.alarmer.common.domain.objects;

import java.util.Date;
import java.util.List;

public interface BasicUserI {
    String getUserName();
    String getFirstName();
    String getLastName();
    String getPassword();
    String getDescription();
    String getAppName();

    void setPassword(String password);

    void setUserName(String userName);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setDescription(String description);

    void setAppName(String appName);

    void addToAuthorityIs(AuthorityI authorityIArg);

    /**
     * These name lists parallel getAuthorityIs and getRoleIs; UserDetailsTransferObj.equivalentTo
     * compares the names rather than the objects.
     */
    List<String> getAuthorityNames();

    List<String> getRoleNames();

    List<AuthorityI> getAuthorityIs();

    void addToRoleIs(RoleI roleIArg);

    List<RoleI> getRoleIs();

    Date getEndTime();

    void setEndTime(Date endTime);

    Date getStartTime();

    void setStartTime(Date startTime);
}
