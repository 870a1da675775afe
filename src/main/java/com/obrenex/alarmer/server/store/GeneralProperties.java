/*
 * Concrete settings store that only forwards a Properties object or a Map to AbstractProperties.
 */
package com.obrenex.alarmer.server.store;

import java.util.Map;
import java.util.Properties;

public class GeneralProperties extends AbstractProperties
{
    public GeneralProperties(Properties aProperties) {
        super(aProperties);
    }

    public GeneralProperties(Map aMap) {
        super(aMap);
    }
}
