package com.jalrovel.server.objects.cayenne.auto;

import com.jalrovel.server.objects.cayenne.User;

import org.apache.cayenne.CayenneDataObject;

/**
 * Base class for the Authority entity: its name and the User it belongs to, the reverse of
 * _User.authorities.
 */
public abstract class _Authority extends CayenneDataObject {

    public static final String AUTH_NAME_PROPERTY = "authName";
    public static final String USER_PROPERTY = "user";

    public static final String PK_PK_COLUMN = "pk";

    public void setAuthName(String authName) {
        writeProperty(AUTH_NAME_PROPERTY, authName);
    }
    public String getAuthName() {
        return (String)readProperty(AUTH_NAME_PROPERTY);
    }

    /**
     * The true flag keeps the user's authorities list in step.
     */
    public void setUser(User user) {
        setToOneTarget(USER_PROPERTY, user, true);
    }
    public User getUser() {
        return (User)readProperty(USER_PROPERTY);
    }

}
