package com.obrenex.alarmer.common.domain;

import java.util.Date;
import java.util.List;

public interface SporadicListI {

	/**
	 * Names the whole list, not any single item.
	 */
	public void setName(String name);
	
	/**
	 * How many items are in here.
	 * @return int
	 */
	public int getCount();

    /**
     * @return ClientValueI
     */
    public ClientValueI getMostRecent();
    
    /**
     * @param errorOn error handling choice
     * @return List of all items
     */
	public List<ClientValueI> getAllItems(ErrorOnI errorOn);
	

    /**
     * Like getAllItems(...) except it gives display values.
     * @param errorOn error handling choice
     * @return List
     */
    public List<DisplayValueI> getDisplayItems(ErrorOnI errorOn);
    
    /** 
     * @return Date
     */
    public Date getLatestDate();


	/**
	 * The time and the clientValue are added as a pair.
	 *
	 * @param time
	 * @param clientValue
	 */
	public void add(Date time, ClientValueI clientValue);

	/**
	 * The earliest time added. It pairs with getLatestDate for the time span covered.
	 */
	public Date getFirstDate();

}
