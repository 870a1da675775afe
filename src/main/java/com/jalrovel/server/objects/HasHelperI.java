package com.jalrovel.server.objects;

/**
 * Gives access to an object's key-equality helper without knowing the object's type.
 */
public interface HasHelperI
{
	CanBeEqualI getHelper();
}
