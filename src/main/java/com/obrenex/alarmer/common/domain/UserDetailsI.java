package com.obrenex.alarmer.common.domain;

import com.obrenex.alarmer.common.domain.objects.BasicUserI;

import java.util.List;
import java.util.Properties;

/**
 * Adds session state to BasicUserI: current role, authorities, capabilities, session id and
 * properties. The redeclared members have the same signatures, so they add no new contract.
 */
public interface UserDetailsI extends BasicUserI {
    // Redeclared from interface <BasicUserI>
    public String getUserName();
    public void setUserName(String userName);
    public String getPassword();
    public void setPassword(String password);
    public String getAppName();
    public void setAppName(String appName);
    public String getFirstName();
    public void setFirstName(String firstName);
    public String getLastName();
    public void setLastName(String lastName);
    public String getDescription();
    public void setDescription(String description);
    // End of redeclarations from interface <BasicUserI>

    List<CapabilityI> getCapabilities();
    RoleEnumI getCurrentRole();
    void setCurrentRole(RoleEnumI currentRole);
    /**
     * Authorities are plain strings. UserDetailsTransferObj.equivalentTo compares them with
     * another user's BasicUserI.getAuthorityNames.
     */
    List<String> getAuthorities();
    void setAuthorities(List<String> authorities);
    void setCapabilities(List<CapabilityI> capabilities);

    /** Describes the reason why the user cannot log-in */
    String getReasonCantLogIn();
    /** Describes the reason why the user cannot log-in */
    void setReasonCantLogIn(String reasonCantLogIn);

    /** Identifies the session once logged in */
    String getSessionId();
    /** Identifies the session once logged in */
    void setSessionId(String id);

    /** The properties a session uses. */
    Properties getProperties();
    /** The properties a session uses. */
    void setProperties(Properties props);
}
