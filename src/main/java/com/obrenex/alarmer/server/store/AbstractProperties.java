/*
 * Reads and writes string settings through either a Properties object or a plain Map, chosen at
 * construction. getProperty and get perform the same lookup, and setProperty writes to the same
 * store.
 */
package com.obrenex.alarmer.server.store;

import java.util.Map;
import java.util.Properties;

public abstract class AbstractProperties
{
    private final Properties properties;
    private final Map map;

	protected AbstractProperties(Properties aProperties) {
        this(aProperties, null);
	}

    protected AbstractProperties(Map map) {
        this(null, map);
    }

    public AbstractProperties(Properties aProperties, Map aMap) {
        this.properties = aProperties;
        this.map = aMap;
    }

    public Properties getProperties() {
        return this.properties;
    }

    public String getProperty(String aKey) {
        return getProp(aKey);
    }
	public String get(String aKey) {
        return getProp(aKey);
	}

    /**
     * The Properties object wins whenever it is non-null, so when both are supplied the map is
     * never read or written; map values are cast to String, so a non-String value fails here.
     */
    private String getProp(String aKey) {
        String retVal = null;
        if (properties != null) {
            retVal = properties.getProperty(aKey);
        } else {
            retVal = (String) map.get(aKey);
        }
        return retVal;
    }

    public void setProperty(String aKey, String aValue) {
        setProp(aKey, aValue);
    }

    private void setProp(String aKey, String aValue) {
        if (properties != null) {
            properties.setProperty(aKey, aValue);
        } else {
            map.put(aKey, aValue);
        }
    }

}
