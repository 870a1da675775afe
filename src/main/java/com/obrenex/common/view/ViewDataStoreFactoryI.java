/*
 * Empty type extended by the server data store factory interface.
 */
package com.obrenex.common.view;

public interface ViewDataStoreFactoryI
{
}
