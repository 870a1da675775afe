/*
 * Supplies the current DangerColourScheme, which describeColour matches colours against.
 */
package com.obrenex.alarmer.common.domain;

public interface DangerColourSchemeFactoryI {
	public DangerColourScheme getCurrent();
}
