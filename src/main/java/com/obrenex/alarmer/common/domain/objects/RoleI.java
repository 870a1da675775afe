/*
 * Names one role held by a user, with a link back to that user.
 */
package com.obrenex.alarmer.common.domain.objects;

public interface RoleI {

    String getRoleName();

    void setRoleName(String roleName);

    BasicUserI getUserI();

    void setUserI(BasicUserI userI);
}
