/*
 * Names one authority granted to a user, with a link back to that user.
 */
package com.obrenex.alarmer.common.domain.objects;

public interface AuthorityI {

    String getAuthName();

    void setAuthName(String authName);

    BasicUserI getUserI();

    void setUserI(BasicUserI userI);
}
