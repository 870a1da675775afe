/*
 * Wraps a BasicUserI to give display and security data: authority and role names, a non-human test
 * and a long display name. The static overloads take raw fields, and the instance methods feed
 * them the wrapped user's fields. appName is separate state set by callers, and the other methods
 * here do not read it.
 */
package com.jalrovel.common.objects;

import com.obrenex.alarmer.common.domain.objects.AuthorityI;
import com.obrenex.alarmer.common.domain.objects.BasicUserI;
import com.obrenex.alarmer.common.domain.objects.RoleI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserHelper {
  private final BasicUserI user;
  private String appName;

  public UserHelper(BasicUserI user) {
    this.user = user;
  }

  /**
   * Returns a new list of names in the order the user gives them, logging each under
   * ALWAYS_AUTHENTICATING.
   */
  public List<String> getAuthorityNames() {
    List<String> result = new ArrayList<String>();

    Err.pr(AppNote.ALWAYS_AUTHENTICATING, "In getAuthorityNames(), asking for authorities of user: " + user.getUserName());
    List<AuthorityI> authorities = user.getAuthorityIs();
    Err.pr(AppNote.ALWAYS_AUTHENTICATING, "Have found: " + authorities.size());
    for (int i = 0; i < authorities.size(); ++i) {
      AuthorityI authority = authorities.get(i);
      result.add(authority.getAuthName());
      Err.pr(AppNote.ALWAYS_AUTHENTICATING, authority.getAuthName());
    }

    return result;
  }

  /**
   * Only the description counts: any non-blank description marks the user as non-human, and the
   * names are ignored.
   */
  public static boolean isNotHuman(String firstName, String lastName, String description) {
    return !Utils.isBlank(description);
  }

  public boolean isNotHuman() {
    return isNotHuman(user.getFirstName(), user.getLastName(), user.getDescription());
  }

  public String getLongName() {
    return getLongName(user.getFirstName(), user.getLastName(), user.getDescription(), user.getUserName());
  }

  /**
   * Order of precedence: both names give "first last", then first name alone, then last name
   * alone, then the description. The name branches assert the description is blank, so a user with
   * both a name and a description fails there. For example, first "Ann" with a blank last name
   * gives "Ann".
   */
  public static String getLongName(String firstName, String lastName, String description,
                            String userName) {
    String longName;
    if (!Utils.isBlank(firstName) && !Utils.isBlank(lastName)) {
      Assert.isFalse(isNotHuman(firstName, lastName, description));
      longName = firstName + " " + lastName;
    } else if (!Utils.isBlank(firstName)) {
      Assert.isFalse(isNotHuman(firstName, lastName, description));
      longName = firstName;
    } else if (!Utils.isBlank(lastName)) {
      Assert.isFalse(isNotHuman(firstName, lastName, description));
      longName = lastName;
    } else if (!Utils.isBlank(description)) {
      Assert.isTrue(isNotHuman(firstName, lastName, description));
      longName = description;
    } else if (Utils.isBlank(firstName) && Utils.isBlank(lastName) && !Utils.isBlank(userName)) {
      Assert.isFalse(isNotHuman(firstName, lastName, description));
      longName = "";
    } else {
      Err.pr("WARNING - everything is blank for this user: " + firstName + ", " + lastName + ", " + description + ", " + userName);
      longName = "";
    }
    return longName;
  }

  /**
   * Works like getAuthorityNames, but over the user's roles.
   */
  public List<String> getRoleNames() {
    List<String> result = new ArrayList<String>();

    Err.pr(AppNote.ALWAYS_AUTHENTICATING, "In getRoleNames(), asking for roles of user: " + user.getUserName());
    List<RoleI> roles = user.getRoleIs();
    Err.pr(AppNote.ALWAYS_AUTHENTICATING, "Have found: " + roles.size());
    for (int i = 0; i < roles.size(); ++i) {
      RoleI role = roles.get(i);
      result.add(role.getRoleName());
      Err.pr(AppNote.ALWAYS_AUTHENTICATING, role.getRoleName());
    }

    return result;
  }

  public String getAppName() {
    return appName;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  /**
   * Gives only the user name, not the other fields.
   */
  public String helperToString() {
    return user.getUserName();
  }
}
