/*
 * Groups register items by ComplexName, with each name owning a list of items and one optional
 * read-inhibitor item; entries are created lazily on first access.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.alarmer.server.store.JEasyRegisterIO.ItemAndType;
import com.obrenex.common.utils.Assert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JEasyComplexRegisters {
    public class ComplexItems {
        List<ItemAndType> items = new ArrayList<ItemAndType>();
        ItemAndType readInhibitor;
    }
    private Map<ComplexName, ComplexItems> registers = new HashMap<ComplexName, ComplexItems>();

    /**
     * Every getter goes through here, so even a read adds an empty entry for an unknown name, and
     * the result is never null.
     */
    private ComplexItems getCN(ComplexName aCN) {
        ComplexItems retVal = registers.get(aCN);
        if (retVal == null) {
            registers.put(aCN, new ComplexItems());
            retVal = registers.get(aCN);
        }
        return retVal;
    }

    public List<ItemAndType> getItems(ComplexName aCN) {
        return getCN(aCN).items;
    }

    public ItemAndType getReadInhibitor(ComplexName aCN) {
        return getCN(aCN).readInhibitor;
    }

    public void setReadInhibitor(ComplexName aCN, ItemAndType aReadInhibitor) {
        // Only items whose text ends in "Completely_Written" are accepted as read inhibitors.
        Assert.isTrue(aReadInhibitor.toString().endsWith("Completely_Written"),
                "Should end with Completely_Written: " + aReadInhibitor.toString());
        getCN(aCN).readInhibitor = aReadInhibitor;
    }


    /**
     * Scans the keys one by one; HashMap order is unspecified, so when two names share a keyName
     * but differ in inner names, either may be returned, and null is returned when none matches.
     */
    public ComplexName getByKeyName(String aKeyName)
    {
        ComplexName found = null;
        Set<ComplexName> names = registers.keySet();
        for (ComplexName element : names) {
            if (element.keyName.equals(aKeyName)) {
                found = element;
                break;
            }
        }
        return found;
    }

}
