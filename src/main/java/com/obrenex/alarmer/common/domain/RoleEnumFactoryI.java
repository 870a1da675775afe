/*
 * Supplies four role constants and finds roles by display name or database name. It lists database
 * names and builds user details. It also converts role display names to authority names, multiline
 * strings to lists of strings or roles, and capabilities to a display string.
 */
package com.obrenex.alarmer.common.domain;

import java.util.Date;
import java.util.List;

public interface RoleEnumFactoryI {

	public RoleEnumI getRoleEnumCRO();
	
	public RoleEnumI getRoleEnumVO();
	
	public RoleEnumI getRoleEnumADMIN();

	public RoleEnumI getRoleEnumDESTRUCTIVE_ADMIN();
	
	public RoleEnumI getRoleEnumByDisplayName(String existingUserRole);

	public RoleEnumI getRoleEnumByDatabaseName(String string);
	
	public List<String> getRoleEnumDatabaseNames();

	
	/**
	 * Takes the user's authorities as a list of strings and an end time as a Date.
	 */
	public UserDetailsI createUserDetails2(String userName, String firstName,
			String lastName, String password, String appName, String description,
			List<String>authorities, Date endTime); 
	
	public List<String>authorityNamesFromRoleDisplayNames(List<String>displayNames); 
	
	public List<String> multilineToStringList(String list);
	
	public List<RoleEnumI> multilineToRoleList(String list);
	
	public String displayOf(List<CapabilityEnumI> capabilities);
	

}
