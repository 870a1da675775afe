/*
 * Supplies a user details client; SpringLoginAction requests one with runningInsecurely false.
 */
package com.obrenex.common.view;

public interface ViewUserDetailsServiceFactoryI
{
	ViewUserDetailsServiceI createInstance(boolean runningInsecurely);
}
