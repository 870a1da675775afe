package com.jalrovel.server.objects.cayenne.auto;

import com.jalrovel.server.objects.cayenne.User;

import org.apache.cayenne.CayenneDataObject;

/**
 * Base class for the Role entity: its name and the User it belongs to, the reverse of
 * _User.roles.
 */
public abstract class _Role extends CayenneDataObject {

    public static final String ROLE_NAME_PROPERTY = "roleName";
    public static final String USER_PROPERTY = "user";

    public static final String PK_PK_COLUMN = "pk";

    public void setRoleName(String roleName) {
        writeProperty(ROLE_NAME_PROPERTY, roleName);
    }
    public String getRoleName() {
        return (String)readProperty(ROLE_NAME_PROPERTY);
    }

    /**
     * The true flag keeps the user's roles list in step.
     */
    public void setUser(User user) {
        setToOneTarget(USER_PROPERTY, user, true);
    }
    public User getUser() {
        return (User)readProperty(USER_PROPERTY);
    }

}
