/*
 * Enum-like set of four fixed instances, each pairing a label returned by toString with an extra
 * width: 20 for the three modes that include composites, 0 for No Composites.
 */
package com.obrenex.alarmer.common.domain;

public class CompositeGasSelectionEnum {
	private final String name;
	private final int extraWidth;
	public CompositeGasSelectionEnum(final String name,final int extraWidth) {
		this.name = name;
		this.extraWidth = extraWidth;
	}
	public String toString() {
		return name;
	}
	public int getExtraWidth() {
		return extraWidth;
	}
	/**
	 * Instances are compared by reference, as equals is not overridden.
	 */
	public static final CompositeGasSelectionEnum ALL_COMPOSITES = new CompositeGasSelectionEnum("All Composites (incl GHG)",20);
	public static final CompositeGasSelectionEnum ONLY_GHG_COMPOSITE = new CompositeGasSelectionEnum("Only GHG Composites",20);
	public static final CompositeGasSelectionEnum NO_COMPOSITES = new CompositeGasSelectionEnum("No Composites",0);
	public static final CompositeGasSelectionEnum ONLY_NON_GHG_COMPOSITE = new CompositeGasSelectionEnum("Only Non-GHG Composites",20);
}
