/*
 * A single user role with a database name, a display name, an ordering number and a list of
 * capabilities. Equality and hash use only the database name. compareTo sorts by ordinal, so the
 * factory's roles sort as CRO (1), Admin (2), VO (3), Master Admin (4).
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.CapabilityEnumI;
import com.obrenex.alarmer.common.domain.RoleEnumI;

import java.io.Serializable;
import java.util.List;

public class RoleEnum implements RoleEnumI, Serializable
{
    private final String databaseName;
    private final String displayName;
    private final int ordinal; //Used for ordering roles; ex: CRO is 1, ADMIN is 2
    private final List<CapabilityEnumI> capabilities;
    private final static long serialVersionUID= 1712L;

    /**
     * Package-private, so roles are created only inside this package; the capability list is
     * stored as passed.
     */
    RoleEnum(String databaseName, String displayName, int ordinal, List<CapabilityEnumI> capabilities)
    {
        this.databaseName = databaseName;
        this.displayName = displayName;
        this.ordinal = ordinal;
        this.capabilities = capabilities;
    }


    @Override
    public String getDatabaseName()
    {
        return databaseName;
    }

    @Override
    public String getDisplayName()
    {
        return displayName;
    }

    public int getOrdinal()
    {
        return ordinal;
    }

    public List<CapabilityEnumI> getCapabilities()
    {
        return capabilities;
    }

    @Override
    public String toString()
    {
        return getDisplayName();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoleEnum roleEnum = (RoleEnum) o;

        if (databaseName != null ? !databaseName.equals(roleEnum.databaseName) : roleEnum.databaseName != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return databaseName != null ? databaseName.hashCode() : 0;
    }

    @Override
    public int compareTo(Object o)
    {
        RoleEnum that = (RoleEnum)o;
        // Ordinal subtraction, e.g. CRO against VO gives 1 - 3 = -2; a non-RoleEnum argument fails
        // the cast with ClassCastException.
        return this.ordinal - that.ordinal;
    }
}
