/*
 * Empty marker type implemented by LoginAction; it declares no methods.
 */
package com.obrenex.common.view;

public interface DialogCredentialsCommandListener
{
}
