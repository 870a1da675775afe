package com.obrenex.common.persist;

import com.obrenex.common.utils.Assert;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Objects held in memory, one list (extent) per class: lists[i] holds the objects of classes[i].
 */
public class MemoryData
{
	private final Map<Class, List> extents = new HashMap<Class, List>();

	public MemoryData(Class[] classes, List[] lists)
	{
		for(int i = 0; i < classes.length; i++)
		{
			extents.put(classes[i], lists[i]);
		}
	}

	/**
	 * The live list of the objects of that class.
	 */
	public List getExtent(Class clazz)
	{
		List extent = extents.get(clazz);
		Assert.notNull(extent, "No extent in memory for " + clazz);
		return extent;
	}

	public String toString()
	{
		return "MemoryData of " + extents.size() + " classes";
	}
}
