/*
 * User held in memory. It has name, password, description, start and end times, and lists of
 * authorities and roles. It can be built empty and filled with setters, or made by either
 * constructor: a person with first and last names and no description, or an account with a
 * description and no names. Long name, non-human check, authority and role names, app name and
 * toString all go through a UserHelper bound to this instance, and the app name is stored only in
 * that helper. Adding an authority or role also sets that item's user to this one, so both sides
 * stay linked.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.common.objects.UserHelper;
import com.obrenex.alarmer.common.domain.objects.AuthorityI;
import com.obrenex.alarmer.common.domain.objects.RoleI;
import com.obrenex.alarmer.common.domain.objects.UserI;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MockUser implements UserI {
	private String userName;
	private String firstName;
	private String lastName;
	private String description;
	private String password;
	private Date startTime;
	private Date endTime;
	/**
	 * These lists have package visibility and the getters return them directly, so changes made
	 * elsewhere alter this user's authorities and roles.
	 */
	List<AuthorityI> authorities = new ArrayList();
	List<RoleI> roles = new ArrayList();

	private final UserHelper userHelper = new UserHelper(this);

	public MockUser(){}//two-part construction

	public MockUser(
		String userName, String password, String firstName, String lastName, Date startTime) {
		this.userName = userName;
		this.password = password;
		this.firstName = firstName;
		this.lastName = lastName;
		// The named-person form leaves description null.
		description = null;
		this.startTime = startTime;
	}

	public MockUser(String userName, String password, String description, Date startTime) {
		this.userName = userName;
		this.password = password;
		// The described form leaves both name parts null.
		this.firstName = null;
		this.lastName = null;
		this.description = description;
		this.startTime = startTime;
	}

	@Override
	public List<String> getAuthorityNames() {
		return userHelper.getAuthorityNames();
	}

	@Override
	public List<String> getRoleNames() {
		return userHelper.getRoleNames();
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public String getLongName() {
		return userHelper.getLongName();
	}

	@Override
	public boolean isNotHuman() {
		return userHelper.isNotHuman();
	}

	@Override
	public String getFirstName() {
		return firstName;
	}

	@Override
	public String getLastName() {
		return lastName;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	@Override
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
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
	public Date getEndTime() {
		return endTime;
	}

	@Override
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	// Collection relationships
	@Override
	public List<AuthorityI> getAuthorityIs() {
		return authorities;
	}

	@Override
	public List<RoleI> getRoleIs() {
		return roles;
	}

	@Override
	public void addToAuthorityIs( AuthorityI authority ){
		// No duplicate check is made, so repeating an authority lists it twice.
		authorities.add(authority);
		// The authority's user is reassigned only when it does not already point here.
		if (authority.getUserI() != this) authority.setUserI(this);
	}

	@Override
	public void addToRoleIs( RoleI role ){
		roles.add(role);
		// Logs the whole role list after each add.
		Err.pr("Just added " + role + " to all roles: " + Utils.stringifyList(roles));
		// Points the role back at this user unless it already does.
		if (role.getUserI() != this) role.setUserI(this);

		times++;
		Err.pr( "Adding role " + role + " to user " + this + " times " + times );
		if (times == 0) Err.stack();
	}
	/**
	 * Counts addToRoleIs calls on this instance for the log line. It starts at zero.
	 */
	private int times;

	@Override
	public String toString(){
		return userHelper.helperToString();
	}

	@Override
	public String getAppName() {
		return userHelper.getAppName();
	}

	@Override
	public void setAppName(String s) {
		userHelper.setAppName(s);
	}

}
