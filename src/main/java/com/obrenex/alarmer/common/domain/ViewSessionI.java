package com.obrenex.alarmer.common.domain;

import java.util.Date;

/**
 * A session's view of its properties, capabilities, server time and network endpoint.
 */
public interface ViewSessionI {

    /** Returns the value of the named property as a String.
     *
     * @param key a <code>String</code> specifying the name of the property
     * @param required whether the property must be present
     * @return a String containing the value of the property
     */
    public String getPropertyStringValue(String key, boolean required);

    /** My sessions have a capability set, <BR>
     *
     * @param capRequired is the capability tag
     * @return true if you have it, false otherwise.
     */
    public boolean hasCapabilityTo(CapabilityEnumI capRequired);

    /** Retrieve current time from the server */
    Date createNowServerTime();

    /**
     * @return true if the session is redundant.
     */
    boolean isRedundant();

    String getSessionIP();

    /**
     * The port is a String, like the IP. Callers must parse it if they need a number.
     */
    String getSessionPort();
}
