/*
 * Holds the fixed set of four roles, each built from a static capability array, and looks them up
 * by display or database name with a linear scan of roleEnums. Role display names can be turned
 * into the ROLE_ADMIN/ROLE_USER authority strings placed on UserDetails objects, which this class
 * also builds from the supplied fields. Newline-separated text can be parsed into strings or
 * roles, and capability lists can be formatted for display. The role objects are static, so every
 * factory instance returns the same shared instances.
 */
package com.obrenex.alarmer.common.impl;

import com.jalrovel.common.service.UserDetails;
import com.obrenex.alarmer.common.domain.CapabilityEnumI;
import com.obrenex.alarmer.common.domain.RoleEnumFactoryI;
import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.alarmer.common.domain.UserDetailsI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RoleEnumFactory implements RoleEnumFactoryI
{
    /**
     * Arrays.asList wraps each array, so a role's capability list keeps the order written here.
     */
    private static final CapabilityEnumI[] CRO_CAPABILITIES= {CapabilityEnum.CLICK_AND_ACK_NEW_ALARM,
                                                              CapabilityEnum.ENTER_ALARM_REASON,
                                                              CapabilityEnum.AUTOMATIC_TB
                                                              };
    private static final CapabilityEnumI[] VO_CAPABILITIES= {CapabilityEnum.ENTER_ALARM_REASON,
                                                             CapabilityEnum.MANUAL_TB,
                                                             CapabilityEnum.AUTOMATIC_TB,
                                                             CapabilityEnum.OKAY_ALARM_THRESHOLDS,
                                                             CapabilityEnum.UN_OKAY_ALARM_THRESHOLDS,
                                                             };
    private static final CapabilityEnumI[] ADMIN_CAPABILITIES= {CapabilityEnum.CREATE_RELOCATE_MAP_POINT,
                                                                CapabilityEnum.STORE_MAP_IMAGE,
                                                                CapabilityEnum.UPDATE_DISPLAY_NAME,
                                                                CapabilityEnum.AUTOMATIC_TB,
                                                                CapabilityEnum.MANUAL_TB,
                                                                CapabilityEnum.IMPORT_PNG_MINE_PLAN,
                                                                CapabilityEnum.NOTIFY_OTHERS,
                                                               };
    /**
     * Holds the same capabilities as ADMIN, plus DELETE_MAP_POINT.
     */
    private static final CapabilityEnumI[] DESTRUCTIVE_ADMIN_CAPABILITIES= {CapabilityEnum.CREATE_RELOCATE_MAP_POINT,
                                                                            CapabilityEnum.DELETE_MAP_POINT,
                                                                            CapabilityEnum.STORE_MAP_IMAGE,
                                                                            CapabilityEnum.UPDATE_DISPLAY_NAME,
                                                                            CapabilityEnum.AUTOMATIC_TB,
                                                                            CapabilityEnum.MANUAL_TB,
                                                                            CapabilityEnum.IMPORT_PNG_MINE_PLAN,
                                                                            CapabilityEnum.NOTIFY_OTHERS,
                                                                            };

    /**
     * The ordinals (CRO 1, ADMIN 2, VO 3, DESTRUCTIVE_ADMIN 4) drive RoleEnum.compareTo; the first
     * argument is the key used by getByDatabaseName and the second is the key used by
     * getByDisplayName.
     */
    private static final RoleEnum CRO= new RoleEnum("ROLE_CRO", "CRO", 1, Arrays.asList(CRO_CAPABILITIES));
    private static final RoleEnum VO= new RoleEnum("ROLE_VO", "VO", 3, Arrays.asList(VO_CAPABILITIES));
    private static final RoleEnum ADMIN=new RoleEnum("ROLE_ADMIN", "Admin", 2,  Arrays.asList(ADMIN_CAPABILITIES));
    private static final RoleEnum DESTRUCTIVE_ADMIN=new RoleEnum("ROLE_DESTRUCTIVE_ADMIN", "Master Admin", 4,  Arrays.asList(DESTRUCTIVE_ADMIN_CAPABILITIES));

    /**
     * Sets the lookup order and the order of getRoleEnumDatabaseNames: ROLE_CRO, ROLE_ADMIN,
     * ROLE_VO, ROLE_DESTRUCTIVE_ADMIN.
     */
    private static RoleEnum[] roleEnums= {CRO, ADMIN, VO, DESTRUCTIVE_ADMIN};


    public RoleEnumI getRoleEnumCRO()
    {
        return CRO;
    }

    public RoleEnumI getRoleEnumADMIN()
    {
        return ADMIN;
    }

    public RoleEnumI getRoleEnumDESTRUCTIVE_ADMIN()
    {
        return DESTRUCTIVE_ADMIN;
    }

    public RoleEnumI getRoleEnumVO()
    {
        return VO;
    }


    /**
     * Returns null when no role has exactly this display name.
     */
    public RoleEnumI getRoleEnumByDisplayName(String displayName)
    {
        return getByDisplayName(displayName);
    }

    public RoleEnumI getRoleEnumByDatabaseName(String databaseName)
    {
        return getByDatabaseName(databaseName);
    }


    public List<String> getRoleEnumDatabaseNames()
    {
        List<String> list= new ArrayList<String>();
        for (int i = 0; i < roleEnums.length; i++)
        {
            list.add(roleEnums[i].getDatabaseName());
        }
        return list;
    }

    /**
     * Compares case-sensitively and returns the first match, or null if none matches; a null
     * argument also yields null because the stored name's equals returns false.
     */
    private static RoleEnum getByDatabaseName(String databaseName)
    {
        RoleEnum found= null;
        for (int i = 0; i < roleEnums.length; i++)
        {
            RoleEnum roleEnum= roleEnums[i];
            if (roleEnum.getDatabaseName().equals(databaseName))
            {
                found= roleEnum;
                break;
            }

        }
        return found;
    }

    private static RoleEnum getByDisplayName(String displayName)
    {
        RoleEnum found= null;
        for (int i = 0; i < roleEnums.length; i++)
        {
            RoleEnum roleEnum= roleEnums[i];
            if (roleEnum.getDisplayName().equals(displayName))
            {
                found= roleEnum;
                break;
            }

        }
        return found;
    }


    /**
     * Copies each argument into a new UserDetails without validation; authorities would normally
     * come from authorityNamesFromRoleDisplayNames.
     */
    public UserDetailsI createUserDetails2(String userName, String firstName, String lastName, String password, String appName, String description, List<String> authorities, Date endTime)
    {
        UserDetailsI ud= new UserDetails();
        ud.setUserName(userName);
        ud.setPassword(password);

        ud.setAppName(appName);

        ud.setFirstName(firstName);
        ud.setLastName(lastName);
        ud.setDescription(description);
        ud.setAuthorities(authorities);
        ud.setEndTime(endTime);
        return ud;
    }

    /**
     * Maps each display name to authority strings without duplicates, keeping first-seen order.
     * For example ["CRO", "VO"] gives ROLE_USER from CRO, then ROLE_ADMIN from VO, whose ROLE_USER
     * is skipped, giving [ROLE_USER, ROLE_ADMIN]. Any name other than the VO, Admin or CRO display
     * names goes to Err.error.
     */
    public List<String> authorityNamesFromRoleDisplayNames(List<String> roleDisplayNames)
    {
        List<String> roles= new ArrayList<String>();
        for (int i = 0; i < roleDisplayNames.size(); i++)
        {
            String displayName = roleDisplayNames.get(i);
            if (displayName.equals(VO.getDisplayName())) //the VO actually gets two roles: ROLE_ADMIN and ROLE_USER
            {
                if (!(roles.contains("ROLE_ADMIN")))
                {
                    roles.add("ROLE_ADMIN");
                }
                if (!(roles.contains("ROLE_USER")))
                {
                    roles.add("ROLE_USER");
                }
            }
            else if (displayName.equals(ADMIN.getDisplayName())) //ADMIN also gets ROLE_ADMIN and ROLE_USER
            {
                if (!(roles.contains("ROLE_ADMIN")))
                {
                    roles.add("ROLE_ADMIN");
                }
                if (!(roles.contains("ROLE_USER")))
                {
                    roles.add("ROLE_USER");
                }
            }
            else if (displayName.equals(CRO.getDisplayName())) //CROs get just ROLE_USER
            {
                if (!(roles.contains("ROLE_USER")))
                {
                    roles.add("ROLE_USER");
                }
            }
            else
            {
                Err.error("Unrecognised role: <" + displayName + ">");
            }

        }

        // Only two distinct strings can ever be added, so the size is at most 2; an empty input
        // list gives an empty result.
        Assert.isTrue(roles.size()<= 2); //It is possible to have *no* role

        return roles;
    }

    /**
     * An empty string returns an empty list. String.split drops trailing empty strings, so
     * "CRO\nVO\n" gives [CRO, VO], while a blank line in the middle stays as an empty entry.
     */
    public List<String> multilineToStringList(String s)
    {
        List<String> roleList= new ArrayList<String>();
        if (s.isEmpty())
        {
            return roleList;
        }
        String[] split= s.split("\n");
        for (int i = 0; i < split.length; i++)
        {
            String entry = split[i];
            if (entry != null)
            {
                roleList.add(entry);
            }
        }

        return roleList;
    }

    /**
     * Each line is resolved by display name; a line that matches no role adds a null element to
     * the list instead of being skipped.
     */
    public List<RoleEnumI> multilineToRoleList(String s)
    {
        List<RoleEnumI> roleList= new ArrayList<RoleEnumI>();
        if (s.isEmpty())
        {
            return roleList;
        }
        
        String[] split= s.split("\n");
        for (int i = 0; i < split.length; i++)
        {
            String roleName = split[i];
            if (roleName != null)
            {
                RoleEnumI role= getRoleEnumByDisplayName(roleName);
                roleList.add(role);
            }


        }

        return roleList;
    }

    /**
     * Puts each capability on its own line after a tab. Names of 60 or more characters are split
     * by splitName(60), and only the first two pieces are written, each on its own tab-indented
     * line.
     */
    public String displayOf(List<CapabilityEnumI> capabilities)
    {
        StringBuilder sb= new StringBuilder();
        for (int i = 0; i < capabilities.size(); i++)
        {
            CapabilityEnumI capability = capabilities.get(i);
            sb.append("\t");

            String capabilityName= capability.getName();
            // For example, a 75-character name takes this branch and fills two lines; a
            // 59-character name is appended whole.
            if (capabilityName.length() >= 60)
            {
                String[] split= capability.splitName(60);
                sb.append(split[0]);
                sb.append("\n");
                sb.append("\t");
                sb.append(split[1]);
            }
            else
            {
                sb.append(capabilityName);
            }

            sb.append("\n");
        }
        return sb.toString();
    }

}
