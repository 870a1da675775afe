/*
 * Builds DemoDataI from a named population or an external file, with a threshold count.
 */
package com.obrenex.alarmer.common.domain;

public interface DemoDataFactoryI {
	public DemoDataI getInstanceInternally(final String population,final int numThresholds);
	public DemoDataI getInstanceFromExternalFile(final String fileName,final int numThresholds);
}
