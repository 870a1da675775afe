/*
 * Names a display item by a display name, an optional display date string and a physical name.
 * Client-side instances may omit the date; all others must carry one. Equality and hashing use
 * only the name and date strings, and equals demands a date on both sides. getDisplayDate parses
 * the date string and caches the result in a transient field, parsing again when the side it is
 * asked from changes.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.DisplayNameI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.extra.ObjectBoolean;

import java.io.Serializable;
import java.util.Date;

class DisplayName implements DisplayNameI, Serializable {
    /**
     * Built with the date constructor, so it carries a date string and can take part in equals.
     */
    static final DisplayNameI NULL = new DisplayName("NULL", "NULL", "NULL");

    final String displayNameStr;
    public final String displayDateStr;
    private final String physicalName;

    static DisplayName newInstance(String displayNameStr, boolean onClient, String physicalName) {
        return new DisplayName(displayNameStr, onClient, physicalName);
    }

    private DisplayName(String displayNameStr, boolean onClient, String physicalName) {
        Assert.notNull(displayNameStr, "No displayNameStr 1");
        // The flag is only checked, never stored; passing false fails, so code off the client must
        // use the three-string factory.
        Assert.isTrue(onClient, "Only on the client can we create a displayName without a date");
        this.displayNameStr = displayNameStr;
        displayDateStr = null;
        this.physicalName = physicalName;
    }

    static DisplayName newInstance(String displayNameStr, String displayDateStr, String physicalName) {
        return new DisplayName(displayNameStr, displayDateStr, physicalName);
    }

    private DisplayName(String displayNameStr, String displayDateStr, String physicalName) {
        Assert.notNull(displayNameStr, "No displayNameStr 2");
        Assert.notNull(displayDateStr, "No displayDateStr");
        this.displayNameStr = displayNameStr;
        this.displayDateStr = displayDateStr;
        this.physicalName = physicalName;
    }

    public String toDisplay() {			// never print the physical name
        if (displayDateStr == null) {
            return displayNameStr;
        } else {
            return displayNameStr + ", " + displayDateStr;
        }
    }

    public String toString() {
        // Printing through toString is reported as an error that points callers to toDisplay; if
        // Err.error returns, the name and date are still returned.
        Err.error("Use toDisplay() instead");
        return displayNameStr + ", " + displayDateStr;
    }

	/**
	 * The first call parses the date string. Later calls parse again only when onClient differs
	 * from the previous call, expecting the transient cache to be null then, as after
	 * deserialization; with an unchanged flag the cached Date is returned. For example,
	 * getDisplayDate(false) called twice parses once, and a later getDisplayDate(true) on the
	 * deserialized copy sees the flag change and parses again.
	 */
	public Date getDisplayDate(boolean onClient) {
        ObjectBoolean tracker = ObjectBoolean.getInstance(onClient);
        Assert.isFalse(displayDateStr == null, "No date in DisplayDate: <" + toDisplay() + ">");
        if (lastOnClient == null) {
            Assert.isTrue(displayDate == null);
            displayDate = SeaLogger.strToDate(displayDateStr);
        } else {                            // previously stored object
            if (!tracker.equals(lastOnClient)) {
                Assert.isTrue(displayDate == null, "Marking as transient should make displayDate null");
                displayDate = SeaLogger.strToDate(displayDateStr);
            }                               // else everything is just dandy
        }
        lastOnClient = tracker;
		return displayDate;
	}

	public String getDisplayNameStr() {
		return displayNameStr;
	}

	public String getPhysicalName() {
		return physicalName;			 // the name from which we can fetch the data belonging to this display name
	}

	public String  getDisplayDateStr() {
		return displayDateStr;
	}

    private transient Date displayDate;
    /**
     * Not transient, so it records which side last asked for the date; it is compared by equals
     * with the ObjectBoolean for the new flag.
     */
    private ObjectBoolean lastOnClient;
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Assert.isFalse(displayDateStr == null, "Cannot perform equals() in a " + DisplayName.class.getSimpleName() + " without a date " + toDisplay());
        DisplayName that = (DisplayName) o;
        Assert.isFalse(that.displayDateStr == null, "Cannot perform equals() in a " + DisplayName.class.getSimpleName() + " without a date " + toDisplay());
        if (displayDateStr != null ? !displayDateStr.equals(that.displayDateStr) : that.displayDateStr != null)
            return false;
        if (displayNameStr != null ? !displayNameStr.equals(that.displayNameStr) : that.displayNameStr != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects get equal hashes;
        // physicalName plays no part in either.
        int result = displayNameStr != null ? displayNameStr.hashCode() : 0;
        result = 31 * result + (displayDateStr != null ? displayDateStr.hashCode() : 0);
        return result;
    }
}
