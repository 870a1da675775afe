package com.obrenex.alarmer.common.domain;

import java.util.List;

public interface TickListI {	
	/**
	 * For accessing an item within the cache.
	 * 
	 * @param cacheIdx
	 */
	public Object get(int cacheIdx);
	
	
	/**
	 * @param cacheIdx
	 * @param item
	 */
	public void addAt(Integer cacheIdx, Object item);

	
	/**
	 * @return count
	 */
	public int getCount();
	
	
	

	/**
	 * Returns raw lists, so callers cast the items themselves.
	 */
	public List getItems(int count, 
						 ErrorOnI errorOn);

	
	public List getAllItems(ErrorOnI errorOn);
}
