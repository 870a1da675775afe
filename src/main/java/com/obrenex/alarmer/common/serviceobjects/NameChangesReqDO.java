/*
 * Collects display-name changes in insertion order and can join two collections into a new one.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.DisplayNameChangeI;
import com.obrenex.alarmer.common.servicedoi.NameChangesDOI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NameChangesReqDO implements Serializable, NameChangesDOI
{
	private List<DisplayNameChangeI> nameChanges = new ArrayList<DisplayNameChangeI>();
	
	public static NameChangesDOI newInstance()
	{
		return new NameChangesReqDO();
	}
	
	private NameChangesReqDO()
	{
		
	}
	
	/**
	 * Builds a fresh instance holding this object's changes followed by other's. Neither input is
	 * changed, and a null other yields a new instance with just this object's changes.
	 */
	public NameChangesDOI cons (NameChangesDOI other)
	{
		NameChangesDOI mine = new NameChangesReqDO();
		
		mine.addAll(getDisplayNameChangeList());
		
		if (other != null)
		{
			mine.addAll(other.getDisplayNameChangeList());
		}
		
		return mine;
	}
	
	public void add (DisplayNameChangeI nameChange)
	{
		this.nameChanges.add(nameChange);
	}
	
	public int size()
	{
		return this.nameChanges.size();
	}
	
	public DisplayNameChangeI get (int index)
	{
		return this.nameChanges.get(index);
	}
	
	public void addAll (List<DisplayNameChangeI> displayNameChanges)
	{
		this.nameChanges.addAll(displayNameChanges);
	}
	
	/**
	 * Returns the live backing list, so changes made through it alter this object.
	 */
	public List<DisplayNameChangeI> getDisplayNameChangeList()
	{
		return this.nameChanges;
	}
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		
		// Each change is written on its own line, ending in a newline.
		for (int i = 0; i < this.nameChanges.size(); i++)
		{
			DisplayNameChangeI nameChange = this.nameChanges.get(i);
			
			buffer.append(nameChange + "\n");
		}
		
		return buffer.toString();
	}
}
