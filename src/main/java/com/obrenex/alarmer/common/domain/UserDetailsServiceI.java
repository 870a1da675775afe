package com.obrenex.alarmer.common.domain;

import com.obrenex.common.utils.ServiceI;

/**
 * getUserDetails declares a checked Exception, so every caller must handle it or declare it. With
 * nullIfNotSane true, callers must also allow a null result.
 */
public interface UserDetailsServiceI extends ServiceI {
    /** Get info on the user's details and roles.
     *
     * @param nullIfNotSane if true, a user in a bad state (no password, no long-name)
     *                      will be null, if false they'll still be returned
     * @return info on the user */
    public UserDetailsTransferObj getUserDetails(String userName,
                                                 RoleEnumI currentRole,
                                                 String appName,
                                                 boolean nullIfNotSane) throws Exception ;
}
