/*
 * Names a key together with a list of inner names and a read-inhibitor name, for use as a map key;
 * equality and hashing cover only the key name and the inner names.
 */
package com.obrenex.alarmer.server.store;

import java.util.List;

public class ComplexName {
    public final String keyName;
    public final List<String> innerNames;
    public final String readInhibitor;
    public String toString()
    {
        return keyName;
    }

    public ComplexName(String aKeyName, List<String> aComposite, String aReadInhibitor) {
        this.keyName = aKeyName;
        this.innerNames = aComposite;
        this.readInhibitor = aReadInhibitor;
    }

    /**
     * Two names that differ only in readInhibitor are equal, which matches hashCode, since it also
     * leaves that field out; a null field counts as equal only to null.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComplexName that = (ComplexName) o;
        if (innerNames != null ? !innerNames.equals(that.innerNames) : that.innerNames != null) {
            return false;
        }
        if (keyName != null ? !keyName.equals(that.keyName) : that.keyName != null) return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = (keyName != null ? keyName.hashCode() : 0);
        result = 31 * result + (innerNames != null ? innerNames.hashCode() : 0);
        return result;
    }
}
