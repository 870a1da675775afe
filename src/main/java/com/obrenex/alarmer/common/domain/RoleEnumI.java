/*
 * A role with a database name, a display name, an ordinal and its capabilities. It extends raw
 * Comparable.
 */
package com.obrenex.alarmer.common.domain;

import java.util.List;

public interface RoleEnumI extends Comparable {

	public abstract String getDatabaseName();

	public abstract String getDisplayName();

	public abstract int getOrdinal();
	
	public abstract List<CapabilityEnumI> getCapabilities();

}
