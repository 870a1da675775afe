/*
 * Empty type used to pass a connection choice to SpringLoginAction.
 */
package com.obrenex.common.view;

public interface ViewConnectionEnumI
{

}
