package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.TubeIdentifierDOI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Identifies a tube by name (such as {@code tube1}) and instance index.
 * When the instance index is non-zero it is rendered as {@code tube1:3}.
 */
public class TubeIdentifierReqDO implements Comparable,
		                                    Serializable,
		                                    TubeIdentifierDOI {
	private final String                     name;
	private final int                        instanceIdx;
	private final String errMsg;

	// to avoid using string literal for the word 'tube'
	public static final String STANDARD_TUBE_NAME = "tube";

	/**
	 * Return a list of {@link TubeIdentifierDOI} from the input list of strings, manifested as a List of
	 * {@link TubeIdentifierReqDO}
	 * @param list List of String tube names
	 * @param requireTubePrefix boolean
	 * @return List of {@link TubeIdentifierDOI}
	 */
	public static List<TubeIdentifierDOI> createTubeIdentifiers(List<String> list, boolean requireTubePrefix) {
		List<TubeIdentifierDOI> list1 = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			String name = list.get(i);
			list1.add(new TubeIdentifierReqDO(name, 0, requireTubePrefix));
		}
		return list1;
	}

	/**
	 * Detect critical points, and if found, fail the assertion
	 * @param list List of {@link TubeIdentifierDOI}
	 */
	public static void chkNoCriticalPoints(List<TubeIdentifierDOI> list) {
		for (int i = 0; i < list.size(); i++) {
			TubeIdentifierDOI tubeIdentifier = list.get(i);
			// Any non-zero index fails this check, including the -99 of error-only instances.
			Assert.isTrue(tubeIdentifier.getInstanceIdx() == 0,
					"Should not be a critical point: <" + tubeIdentifier + ">");
		}
	}

	/**
	 * instanceIdx {@code 0} means 'no critical point marker'
	 *
	 * @param tubeName String
	 * @param instanceIdx int
	 * @param requireTubePrefix boolean
	 */
	public TubeIdentifierReqDO(final String tubeName,
	                           final int instanceIdx,
	                           boolean requireTubePrefix) {
		Assert.notBlank(tubeName, "Need a name");
		if (requireTubePrefix)
			Assert.isTrue(tubeName.startsWith(STANDARD_TUBE_NAME),
					"Expect tube identifier names to start with <" + STANDARD_TUBE_NAME + ">. " +
							"This one does not: <" + tubeName + ">");
		this.name = tubeName;
		// This is called only for its check. The text after the first four characters must parse
		// as an int. "tube" alone, or "tubeA", throws NumberFormatException, and so does any name
		// shorter than four characters.
		getTubeNum();
		this.instanceIdx = instanceIdx;
		this.errMsg = null;
	}

	/**
	 * Constructs an identifier that only carries an error message;
	 * it has no name and an instance index of -99.
	 *
	 * @param errMsg String
	 */
	public TubeIdentifierReqDO(final String errMsg) {
		this.errMsg = errMsg;
		this.name = null;
		// Error-only instances have a null name, so equals, hashCode, compareTo and getTubeNum
		// throw NullPointerException on them.
		this.instanceIdx = -99;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Only another TubeIdentifierReqDO can be equal, and then only when both name and instance
		// index match.
		if (o == null || this.getClass() != o.getClass()) return false;

		TubeIdentifierDOI that = (TubeIdentifierDOI) o;
		if (this.instanceIdx != that.getInstanceIdx()) return false;
		if (!this.name.equals(that.getName())) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = name.hashCode();
		// For example, a name hash h with index 3 gives 31*h + 3.
		result = 31 * result + instanceIdx;
		return result;
	}

	@Override
	public int compareTo(Object o) {
		TubeIdentifierDOI that = (TubeIdentifierDOI) o;
		int i = this.name.compareTo(that.getName());
		// Names compare as plain strings, so "tube10" sorts before "tube2". Equal names are then
		// ordered by instance index.
		if (i == 0) i = Utils.compareTo(this.instanceIdx,that.getInstanceIdx());
		return i;
	}


	@Override
	public String toString() {
		if (this.instanceIdx == 0)
			return this.name;
		else
			return this.name + ":" + this.instanceIdx;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public int getInstanceIdx() {
		return this.instanceIdx;
	}

	@Override
	public int getTubeNum() {
		// This drops the first four characters whatever they are, so "tube12" gives 12 and
		// "pump12" also gives 12.
		return Integer.parseInt("" + this.getName().substring(STANDARD_TUBE_NAME.length()));
	}

	@Override
	public String getErrMsg() {
		return errMsg;
	}
}
