/*
 * Domain map held as one lazily created instance: the private constructor stops outside
 * construction, and getInstance creates the object on its first call and returns that same object
 * afterwards.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.cayenne.auto._SmartgasDomainMap;

public class SmartgasDomainMap extends _SmartgasDomainMap {

    private static SmartgasDomainMap instance;
    
    private SmartgasDomainMap() {
        
    }
    
    public static SmartgasDomainMap getInstance() {
        if (instance == null) {
            instance = new SmartgasDomainMap();
        }
        return instance;
    }
}
