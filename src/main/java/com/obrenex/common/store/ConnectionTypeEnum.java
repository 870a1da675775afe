package com.obrenex.common.store;

/**
 * The three stores a factory hands out: the secure one, the one always connected, and temporary
 * ones.
 */
public enum ConnectionTypeEnum
{
	SECURE, ALWAYS, TEMPORARY
}
