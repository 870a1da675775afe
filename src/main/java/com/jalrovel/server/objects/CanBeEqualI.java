/*
 * Contract for comparing a domain object with another by its key fields.
 */
package com.jalrovel.server.objects;

public interface CanBeEqualI
{
	boolean equalsByPK(final Object o);
}
