/*
 * Defines a fixed set of occupation reasons as constants of a class rather than a Java enum. Each
 * reason has a display name, an importance level, a flag for whether hardware causes it, and a
 * short label. byContains maps free text to a reason by substring, and contains tests list
 * membership by name.
 */
package com.obrenex.alarmer.common.serviceobjects;

import java.util.List;

public class OccupationReasonEnum
{
	private final String name;
	/**
	 * Among the defined constants this ranges from 0 to 5.
	 */
	public final int importance;
	public final boolean isByHardware;
	private final String shortName;

	private OccupationReasonEnum(final String name, final int importance, final boolean isByHardware, final String shortName)
	{
		this.name = name;
		this.importance = importance;
		this.isByHardware = isByHardware;
		this.shortName = shortName;
	}

	public String getName()
	{
		return this.name;
	}

	public String getShortName()
	{
		return this.shortName;
	}

	@Override
	public String toString()
	{
		return this.name;
	}

	public static final OccupationReasonEnum FIRST_TIME = new OccupationReasonEnum("First Time", 0, false, "First");
	/**
	 * Shares its short name with SUPERVISING_MANUAL_MODE, so short names do not identify a reason
	 * on their own.
	 */
	public static final OccupationReasonEnum INTERNAL_MANUAL_MODE = new OccupationReasonEnum("In Manual Mode", 0, false, "Manual mode");
	public static final OccupationReasonEnum SUPERVISING_MANUAL_MODE = new OccupationReasonEnum("Supervising Manual Mode", 5, false, "Manual mode");
	public static final OccupationReasonEnum CALIBRATING_MODE_MAN = new OccupationReasonEnum("Analyser is manually calibrating", 3, true, "Calibrating");
	public static final OccupationReasonEnum CALIBRATING_MODE_AUTO = new OccupationReasonEnum("Analyser is automatically calibrating", 3, true, "Calibrating");
	public static final OccupationReasonEnum BAG_SAMPLE_MODE = new OccupationReasonEnum("Analyser is currently sampling gas from the bag", 2, true, "Bag Sampling");
	public static final OccupationReasonEnum PLC_OFF_MODE = new OccupationReasonEnum("PLC not available (power outage or network failure)", 4, true, "Outage");
	public static final OccupationReasonEnum MAINTENANCE_MODE = new OccupationReasonEnum("In Maintenance Mode", 1, true, "Maintenance");

	/**
	 * Holds seven of the eight constants; INTERNAL_MANUAL_MODE is not among them, so byContains
	 * never returns it.
	 */
	static final OccupationReasonEnum[] ALL_NAMES =
	{FIRST_TIME, SUPERVISING_MANUAL_MODE, CALIBRATING_MODE_MAN, CALIBRATING_MODE_AUTO, BAG_SAMPLE_MODE, PLC_OFF_MODE,
			MAINTENANCE_MODE};

	/**
	 * Returns the last constant in ALL_NAMES whose full name appears inside needle, because the
	 * loop does not stop at a match, and null for a null needle or no match. For example, "Status:
	 * In Maintenance Mode" yields MAINTENANCE_MODE.
	 */
	public static OccupationReasonEnum byContains(String needle)
	{
		OccupationReasonEnum occupationReason = null;

		if (needle != null)
		{
			for (int i = 0; i < ALL_NAMES.length; i++)
			{
				OccupationReasonEnum element = ALL_NAMES[i];

				if (needle.contains(element.getName()))
				{
					occupationReason = (element);
				}
			}
		}

		return occupationReason;
	}

	/**
	 * Compares by name rather than identity, so any object with the same name counts as contained;
	 * both haystack and needle must be non-null.
	 */
	public static boolean contains(OccupationReasonEnum needle, final List<OccupationReasonEnum> haystack)
	{
		boolean contains = false;

		for (int i = 0; i < haystack.size(); i++)
		{
			OccupationReasonEnum occupationReasonEnum = haystack.get(i);

			if (occupationReasonEnum.getName().equals(needle.getName()))
			{
				contains = true;
				break;
			}
		}

		return contains;
	}
}
