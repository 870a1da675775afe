package com.obrenex.common.persist;

/**
 * Wraps the ORM's own entity manager: a Cayenne DataContext, or the MemoryData of an in-memory
 * store.
 */
public interface SdzEntityManagerI
{
	Object getActualEM();
}
