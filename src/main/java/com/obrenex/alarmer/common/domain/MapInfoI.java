package com.obrenex.alarmer.common.domain;

/**
 * Abstracts everything that cannot have two different values on two different maps.
 * Each point stays where it is on each map and is normally labelled with the same
 * display name but these may differ.
 * 
 */
public interface MapInfoI {

	void setDisplayName(String displayName);

	String getDisplayName();

	Number getXPosition();

	Number getYPosition();

	/**
	 * Left and top are set together and read back through getXPosition and getYPosition.
	 */
	void setPositionOnMap(Number left, Number top);

	Integer getId();

}
