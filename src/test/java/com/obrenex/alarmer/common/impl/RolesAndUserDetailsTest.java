/*
 * Checks the role factory from DomainSession, UserDetailsTransferObj and UserHelper's long names.
 * details() builds the logged-in side from role display names, and storedUser() builds a MockUser
 * side. equivalentTo compares the two and returns null when they agree, or a message naming the
 * first difference. The other tests check validity, the choice of long name, role order,
 * capabilities and the mapping from roles to authorities.
 */
package com.obrenex.alarmer.common.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.common.objects.UserHelper;
import com.jalrovel.server.objects.memory.MockAuthority;
import com.jalrovel.server.objects.memory.MockRole;
import com.jalrovel.server.objects.memory.MockUser;
import com.obrenex.alarmer.common.domain.CapabilityEnumI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.RoleEnumFactoryI;
import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Roles and their capabilities, user details checked against a stored user, long names.
 */
class RolesAndUserDetailsTest {
    private final RoleEnumFactoryI roles = DomainSession.getRoleEnumFactoryInstance();

    /**
     * Only the first name and the roles vary between calls. The authority names are derived from
     * the roles' display names, so they always follow the factory's own mapping.
     */
    private UserDetailsTransferObj details(String firstName, String roleLines) {
        List<RoleEnumI> userRoles = roles.multilineToRoleList(roleLines);
        List<String> displayNames = new ArrayList<>();
        for (RoleEnumI role : userRoles) displayNames.add(role.getDisplayName());
        return new UserDetailsTransferObj(roles.createUserDetails2("alan", firstName, "Smith",
                "secret", "client", null, roles.authorityNamesFromRoleDisplayNames(displayNames), null), userRoles);
    }

    /**
     * Each authority and role is attached only through setUserI, and the loops keep no reference
     * of their own to them.
     */
    private static MockUser storedUser(String firstName, List<String> authNames, List<String> roleNames) {
        MockUser user = new MockUser("alan", "secret", firstName, "Smith", new Date());
        for (String name : authNames) {
            MockAuthority authority = new MockAuthority();
            authority.setAuthName(name);
            authority.setUserI(user);
        }
        for (String name : roleNames) {
            MockRole role = new MockRole();
            role.setRoleName(name);
            role.setUserI(user);
        }
        return user;
    }

    @Test
    void loggedInDetailsMatchTheStoredUser() {
        UserDetailsTransferObj details = details("Alan", "CRO\nVO");
        assertTrue(details.isValid(true));
        assertEquals(List.of("ROLE_CRO", "ROLE_VO"), details.getRoleDatabaseNames());
        // The stored roles come in another order and include an extra ROLE_DESTRUCTIVE_ADMIN, yet
        // equivalentTo returns null, so neither counts as a difference.
        MockUser stored = storedUser("Alan", List.of("ROLE_ADMIN", "ROLE_USER"),
                List.of("ROLE_VO", "ROLE_DESTRUCTIVE_ADMIN", "ROLE_CRO"));
        assertNull(details.equivalentTo(stored));
    }

    @Test
    void equivalenceReportsTheFirstDifference() {
        UserDetailsTransferObj details = details("Alan", "CRO");
        // Each stored user below differs in one field. First, Al gives the long name Al Smith.
        // Then ROLE_ADMIN replaces ROLE_USER, and last ROLE_VO replaces ROLE_CRO.
        List<String> user = List.of("ROLE_USER");
        assertTrue(details.equivalentTo(storedUser("Al", user, List.of("ROLE_CRO"))).startsWith("Long name: Al Smith"));
        assertTrue(details.equivalentTo(storedUser("Alan", List.of("ROLE_ADMIN"), List.of("ROLE_CRO"))).startsWith("Authorities"));
        assertTrue(details.equivalentTo(storedUser("Alan", user, List.of("ROLE_VO"))).startsWith("Roles"));
    }

    @Test
    void validityNeedsAUserNameAPasswordAndWhenStrictALongName() {
        // Without strict mode, a user name and a password are enough. Strict mode also wants a
        // long name, so the same nameless call fails.
        assertTrue(UserDetailsTransferObj.isValid("alan", null, null, null, "pw", false));
        assertFalse(UserDetailsTransferObj.isValid("alan", null, null, null, "pw", true));
        // A blank user name fails even without strict mode, and an empty password fails even when
        // a first name is given.
        assertFalse(UserDetailsTransferObj.isValid(" ", "Alan", null, null, "pw", false));
        assertFalse(UserDetailsTransferObj.isValid("alan", "Alan", null, null, "", true));
    }

    @Test
    void longNamesPreferPersonalNamesAndUseTheDescriptionOnlyForNonHumans() {
        // Arguments run first name, last name, description, user name. Blank or empty parts count
        // as absent, so the last name or the description is used alone. With nothing at all, the
        // result is an empty string rather than the user name.
        assertEquals("Alan Smith", UserHelper.getLongName("Alan", "Smith", null, "alan"));
        assertEquals("Smith", UserHelper.getLongName(null, "Smith", "", "alan"));
        assertEquals("Logger", UserHelper.getLongName(null, " ", "Logger", "log"));
        assertEquals("", UserHelper.getLongName(null, null, null, "alan"));
        assertTrue(new MockUser("log", "pw", "Logger", new Date()).isNotHuman());
        // A personal name together with a description throws.
        assertThrows(RuntimeException.class, () -> UserHelper.getLongName("Alan", null, "Logger", "alan"));
    }

    @Test
    void rolesRankAndCarryTheirCapabilitiesAndAuthorities() {
        // Sorting follows role rank, not input order: CRO, Admin, VO, Master Admin, each printed
        // by its display name.
        List<RoleEnumI> all = roles.multilineToRoleList("VO\nMaster Admin\nAdmin\nCRO");
        Collections.sort(all);
        assertEquals("[CRO, Admin, VO, Master Admin]", all.toString());
        // Lookup by database name returns the factory's own instance. Lookup by display name is
        // case-sensitive, so vo gives null.
        assertSame(roles.getRoleEnumVO(), roles.getRoleEnumByDatabaseName("ROLE_VO"));
        assertNull(roles.getRoleEnumByDisplayName("vo"));
        // DESTRUCTIVE_ADMIN's capabilities contain all of ADMIN's and add DELETE_MAP_POINT.
        List<CapabilityEnumI> master = roles.getRoleEnumDESTRUCTIVE_ADMIN().getCapabilities();
        assertTrue(master.containsAll(roles.getRoleEnumADMIN().getCapabilities()) && master.contains(CapabilityEnum.DELETE_MAP_POINT));
        assertFalse(roles.getRoleEnumADMIN().getCapabilities().contains(CapabilityEnum.DELETE_MAP_POINT));
        assertFalse(roles.getRoleEnumVO().getCapabilities().contains(CapabilityEnum.CLICK_AND_ACK_NEW_ALARM));
        // Three roles give two authorities, with no repeat. Master Admin on its own maps to none
        // and throws.
        assertEquals(List.of("ROLE_USER", "ROLE_ADMIN"), roles.authorityNamesFromRoleDisplayNames(List.of("CRO", "Admin", "VO")));
        assertThrows(RuntimeException.class, () -> roles.authorityNamesFromRoleDisplayNames(List.of("Master Admin")));
        // Each capability's text goes on its own tab-indented line. The second one wraps onto
        // another such line that starts at its comma.
        assertEquals("\tStore Map Image\n\tTick the alarm thresholds for a metric/point combination\n\t, making it alarm-able\n",
                roles.displayOf(List.of(CapabilityEnum.STORE_MAP_IMAGE, CapabilityEnum.OKAY_ALARM_THRESHOLDS)));
    }
}
