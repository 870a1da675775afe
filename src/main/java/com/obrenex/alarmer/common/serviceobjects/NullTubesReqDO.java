/*
 * Represents a tube set with no tubes, carrying only an error message. Adding and printing do
 * nothing, lookups return null, and getTubes returns an empty list.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.TubeIdentifierDOI;
import com.obrenex.alarmer.common.servicedoi.TubeDOI;
import com.obrenex.alarmer.common.servicedoi.TubesDOI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NullTubesReqDO implements Serializable, TubesDOI
{
	private final String errMsg;
	/**
	 * Nothing is ever put in it, since addTube ignores its argument; getTubes hands back this same
	 * list on each call.
	 */
	private final List emptyTubes = new ArrayList();

	public NullTubesReqDO(String errMsg)
	{
		this.errMsg = errMsg;
	}

	public String getErrMsg()
	{
		return this.errMsg;
	}

	public void addTube(TubeDOI tube)
	{

	}

	public List<TubeDOI> getTubeNodes(String tubeName)
	{
		return null;
	}

	public TubeDOI getTubeNode(TubeIdentifierDOI identifier)
	{
		return null;
	}

	public void printList(String note)
	{

	}

	public List<TubeDOI> getTubes()
	{
		return this.emptyTubes;
	}

	public TubeDOI getTubeWithOrdinal(Integer inletLineOrdinal)
	{
		return null;
	}

	public TubeIdentifierDOI getCurrentTube()
	{
		return null;
	}
}
