/*
 * Holds an ordered list of map points for one request, plus the user name the request is for.
 * Points are added one at a time and read back by index or looked up by display name.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.alarmer.common.servicedoi.MapPointDOI;
import com.obrenex.alarmer.common.servicedoi.MapPointsDOI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapPointsReqDO implements Serializable, MapPointsDOI
{
	private String userName;
	private List<MapPointDOI> mapPoints = new ArrayList<MapPointDOI>();

	public static MapPointsDOI newInstance()
	{
		return new MapPointsReqDO();
	}

	private MapPointsReqDO()
	{

	}

	/**
	 * Returns this so adds can be chained; duplicates are kept.
	 */
	public MapPointsDOI addMapPoint(MapPointDOI mapPoint)
	{
		this.mapPoints.add(mapPoint);
		
		return this;
	}
	
	public List<MapPointDOI> getMapPointsList()
	{
		return this.mapPoints;
	}
	
	/**
	 * Linear search using the display name's equals. It returns the first match, or null if none,
	 * so a later point with the same display name is never returned.
	 */
	public MapPointDOI getMapPoint(final DisplayNameI displayName)
	{
		MapPointDOI mapPoint = null;
		
		for (int i = 0; i < this.mapPoints.size(); i++)
		{
			final MapPointDOI putativeMapPoint = this.mapPoints.get(i);
			
			if (putativeMapPoint.getDisplayName().equals(displayName))
			{
				mapPoint = putativeMapPoint;
				break;
			}
		}
		
		return mapPoint;
	}
	
	public int size()
	{
		return this.mapPoints.size();
	}
	
	public MapPointDOI get (int index)
	{
		return this.mapPoints.get(index);
	}
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		
		// A header line with the count comes first, then one tab-indented line per point.
		buffer.append("MapPointsReqDO of size " + size() + "\n");
		
		for (int i = 0; i < this.mapPoints.size(); i++)
		{
			MapPointDOI mapPoint = this.mapPoints.get(i);
			
			buffer.append("\tmapPoint: " + mapPoint + "\n");
		}
		
		return buffer.toString();
	}
	
	public String getUserName() 
	{
		return this.userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}
}
