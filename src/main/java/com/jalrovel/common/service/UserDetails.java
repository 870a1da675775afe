/*
 * Serializable holder of one user's login data: credentials, app name, names, start and end times,
 * session id, authorities, capabilities, role and a Properties bag, behind getters and setters
 * that store and return the caller's references as they are. Identity rests on userName alone,
 * since equals and hashCode use nothing else. The role and authority object members required by
 * UserDetailsI only report through Err.error. Static helpers take the user name out of a session
 * id and probe the classpath once for a developer build.
 */
package com.jalrovel.common.service;

import com.obrenex.alarmer.common.domain.CapabilityI;
import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.alarmer.common.domain.UserDetailsI;
import com.obrenex.alarmer.common.domain.objects.AuthorityI;
import com.obrenex.alarmer.common.domain.objects.RoleI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

public class UserDetails implements UserDetailsI, Serializable {

  /**
   * Only field read by equals and hashCode; both throw NullPointerException while it is null, so
   * set it before comparing or hashing.
   */
  String userName;// unique name
  String password;
  String appName; // need client vs server

  String userFirstName;
  String userLastName;
  String userDescription;
  Date endTime;
  Date startTime;

  String sessionId;

  // HTML VIEW STUFF TODO : ARE THESE VISIBLE?
  List<String> authorities = new ArrayList<>();
  /**
   * Like authorities, starts empty, but the setters replace the list outright, even with null, and
   * the getters hand back the live list, so outside changes show up here.
   */
  List<CapabilityI> capabilities = new ArrayList<>();
  RoleEnumI currentRole;
  boolean alreadyLoggedIn;

  Properties properties = new Properties();

  private String reasonCantLogIn;

  /**
   * Static, so one answer serves every instance; null means not yet probed, which is why it is a
   * Boolean rather than a boolean.
   */
  private static Boolean isDeveloper = null;

  /**
   * Fixed serialization id; changing it stops previously serialized instances from deserializing.
   */
  private static final long serialVersionUID = 1712L;

  public static final String NOBODY = "NOBODY";
  public static final String BATCH_USERNAME = "Automatic";
  /**
   * appName is a free String, so nothing in this class checks it against these constants.
   */
  public static final String SMARTGAS_CLIENT_APP = "SMARTGAS-Client";
  public static final String SMARTGAS_USERS_APP = "SMARTGAS-Users";
  public static final String SMARTGAS_CLIENT_UPGRADER_APP = "SMARTGAS-Client-Upgrader";
  public static final String SMARTGAS_TRAINING_APP = "SMARTGAS-Training";

  /**
   * No-ARG CONSTRUCTOR
   */
  public UserDetails() {}

  @Override
  public String getUserName() {
    return userName;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public void setUserName(String userName) {
    this.userName = userName;
  }

  @Override
  public void setPassword(String password) {
    this.password = password;
  }

  @Override
  public String getAppName() {
    return appName;
  }

  @Override
  public void setAppName(String appName) {
    this.appName = appName;
  }

  @Override
  public String getFirstName() {
    return userFirstName;
  }

  @Override
  public void setFirstName(String userFirstName) {
    this.userFirstName = userFirstName;
  }

  @Override
  public String getLastName() {
    return userLastName;
  }

  @Override
  public void setLastName(String userLastName) {
    this.userLastName = userLastName;
  }

  @Override
  public String getDescription() {
    return userDescription;
  }

  @Override
  public void setDescription(String userDescription) {
    this.userDescription = userDescription;
  }

  @Override
  public Date getEndTime() {
    return endTime;
  }

  @Override
  public void setEndTime(Date endTime) {
    this.endTime = endTime;
  }

  @Override
  public Date getStartTime() {
    return startTime;
  }

  @Override
  public void setStartTime(Date startTime) {
    this.startTime = startTime;
  }

  @Override
  public List<CapabilityI> getCapabilities() {
    return capabilities;
  }

  @Override
  public RoleEnumI getCurrentRole() {
    return currentRole;
  }

  @Override
  public void setCurrentRole(RoleEnumI currentRole) {
    this.currentRole = currentRole;
  }

  @Override
  public void setCapabilities(List<CapabilityI> capabilities) {
    this.capabilities = capabilities;
  }

  @Override
  public List<String> getAuthorities() {
    return authorities;
  }

  @Override
  public void setAuthorities(List<String> authorities) {
    this.authorities = authorities;
  }

  @Override
  public String toString() {
    // Prints **** in place of a set password and null when there is none, so the actual password
    // never reaches this text; names, dates, role, session id and properties are left out.
    return Utils.byPassNPEForTag(userName, "userName") + "," + Utils.byPassNPEForTag(password == null ? null : "****", "password")
        + "," + Utils.byPassNPEForTag(appName, "appName")
        + ", authorities: " + Utils.stringifyList(authorities)
        + ", capabilities: " + Utils.stringifyList(capabilities);
  }

  @Override
  public String getReasonCantLogIn() {
    return reasonCantLogIn;
  }

  @Override
  public void setReasonCantLogIn(String reasonCantLogIn) {
    // Assert.notBlank runs before the field is written, and each accepted value is echoed through
    // Err.pr.
    Assert.notBlank(reasonCantLogIn);
    Err.pr("REASON CAN'T LOG ON SET TO: <" + reasonCantLogIn + ">");
    this.reasonCantLogIn = reasonCantLogIn;
  }

  @Override
  public String getSessionId() {
    return sessionId;
  }

  @Override
  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  @Override
  public void setProperties(Properties properties) {
    this.properties = properties;
  }

  public static String usernameFromSessionId(String sessionId) {
    // Returns the text before the "|" token, so a session id of the form "user1|abc" gives
    // "user1".
    return NameUtils.beforeToken(sessionId, "|");
  }

  /**
   * The first call tries to load developer.Developer, which also runs that class's static
   * initialisation if it is found; the outcome is cached in the static field, so later calls skip
   * the lookup.
   */
  public static boolean isDeveloper() {
    // SEEKING DEVELOPER CLASS IF PRESENT
    if (isDeveloper == null) {
      try {
        Class.forName("developer.Developer");
        isDeveloper = true;
      } catch (ClassNotFoundException e) {
        isDeveloper = false;
      }
    }
    Assert.notNull(isDeveloper, "No isDeveloper");
    return isDeveloper;
  }

  /**
   * This member and the five after it only call Err.error; the three getters then return null, and
   * the two adders store nothing.
   */
  @Override
  public void addToAuthorityIs(AuthorityI authorityI) {
    Err.error("Not required so far for what is really a transfer obj");
  }

  @Override
  public List<String> getAuthorityNames() {
    Err.error("Not required so far for what is really a transfer obj");
    return null;
  }

  @Override
  public List<String> getRoleNames() {
    Err.error("Not required so far for what is really a transfer obj");
    return null;
  }

  @Override
  public List<AuthorityI> getAuthorityIs() {
    Err.error("Not required so far for what is really a transfer obj");
    return null;
  }

  @Override
  public void addToRoleIs(RoleI roleI) {
    Err.error("Not required so far for what is really a transfer obj");
  }

  @Override
  public List<RoleI> getRoleIs() {
    Err.error("Not required so far for what is really a transfer obj");
    return null;
  }

  @Override
  public boolean equals(Object o) {
    // Equality needs the exact same class, so a subclass instance never equals a UserDetails, and
    // password, role and all other fields are ignored.
    if (this == o)
      return true;
    if (o == null || (getClass() != o.getClass()))
      return false;

    UserDetails that = (UserDetails) o;

    if (!userName.equals(that.userName))
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals because it also uses only userName, so hash-based collections treat two
    // objects with the same userName as one entry.
    return userName.hashCode();
  }

}
