/*
 * Adds a long name and an isNotHuman flag to the basic user contract.
 */
package com.obrenex.alarmer.common.domain.objects;

public interface UserI extends BasicUserI{
    public String getLongName();

    public boolean isNotHuman();
}
