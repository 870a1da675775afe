/*
 * These tests log the user "ann" in through a SpringLoginAction built on the server bean factory,
 * and check that the services factory passes a data store only to the Spring clients among its
 * services. The setup runs once before all tests and registers ann through the update-users proxy,
 * so both login tests rely on it. The logon leaves its authentication in the
 * ClientAuthenticationHolder singleton, and the first test reads it back from there.
 */
package com.obrenex.common.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrovel.common.business.AbstractSmartgasServicesFactory;
import com.jalrovel.common.service.UpdateUsersServiceI;
import com.jalrovel.common.service.UserDetails;
import com.jalrovel.server.business.SmartgasUtils;
import com.jalrovel.server.store.ActualSecureServerConnection;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.RoleEnumFactoryI;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;
import com.obrenex.common.persist.ORMTypeEnum;
import com.obrenex.common.store.ClientAuthenticationHolder;
import com.obrenex.common.store.ConnectionEnum;
import com.obrenex.common.store.DataStoreI;
import com.obrenex.common.store.SpringClientI;
import com.obrenex.common.utils.ServiceI;
import com.obrenex.common.view.LoginAction.LogInException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * A login through Spring against the stand-in remote server (which knows the user "ann", a
 * CRO), and the data store handed to the Spring clients.
 */
class SpringLoginTest {
    static final RoleEnumFactoryI ROLES = DomainSession.getRoleEnumFactoryInstance();
    static ListableBeanFactory beanFactory;
    /**
     * This is the exact transfer object sent to the server at setup; the logon is expected to hand
     * back this same instance.
     */
    static UserDetailsTransferObj ann;

    @BeforeAll
    static void remoteServerKnowsAnn() throws Exception {
        beanFactory = SmartgasUtils.getBeanFactory("SMARTGAS-Connect-Server");
        UserDetails details = new UserDetails();
        details.setUserName("ann");
        ann = new UserDetailsTransferObj(details, Arrays.asList(ROLES.getRoleEnumCRO()));
        // The update-users call below runs with this testing authentication in the current
        // thread's security context.
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("sales tool", null));
        ((UpdateUsersServiceI) beanFactory.getBean("updateUsersProxyService")).updateUsers(true, List.of(ann), true);
    }

    /**
     * Logs in as ann with password "secret" for the role whose display name is given. Whatever
     * logonToServer throws reaches the caller, so tests can assert on a LogInException.
     */
    private static SpringLoginAction logIn(ListableBeanFactory beanFactory, String role) throws Exception {
        SpringLoginAction login = new SpringLoginAction(beanFactory, null, null, false);
        login.logonToServer("ann", "secret", "app", ROLES.getRoleEnumByDisplayName(role), SmartgasUtils.USER_DETAILS_FACTORY);
        return login;
    }

    @Test
    void logonStoresTheUsersAuthenticationAndReturnsTheUserDetails() throws Exception {
        SpringLoginAction login = logIn(beanFactory, "CRO");
        // The name and credentials stored here must be the ones passed to logonToServer.
        Authentication stored = ClientAuthenticationHolder.getInstance().getServiceAuthentication();
        assertEquals("ann", stored.getName());
        assertEquals("secret", stored.getCredentials());
        // The check is assertSame, so the returned details must be the very object registered in
        // setup.
        assertSame(ann, login.getLoggedInUserDetails());
        assertTrue(login.isOkLogin());
    }

    @Test
    void aRoleTheUserLacksIsRefusedWithItsReason_AndNoBeanDefinitionsIsAnError() {
        // Ann was registered with only the CRO role, so asking for VO must be refused, and the
        // exception text must name the refused role.
        LogInException refused = assertThrows(LogInException.class, () -> logIn(beanFactory, "VO"));
        assertTrue(refused.toString().contains("VO"), refused.toString());
        // An empty bean factory has no bean definitions at all, so the logon must fail with a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> logIn(new DefaultListableBeanFactory(), "CRO"));
    }

    /**
     * Records each data store it is handed, in order, so a test can check that it got exactly one.
     */
    static class SpringClient implements SpringClientI {
        final List<DataStoreI> handed = new ArrayList<>();
        /**
         * The hash code keeps the names of separate instances apart.
         */
        public String getName() { return "client " + hashCode(); }
        public void setDataStore(DataStoreI dataStore) { handed.add(dataStore); }
    }

    @Test
    void initAllServicesHandsTheDataStoreToEachSpringClient_NotToAnAuthenticatedConnection() {
        ActualSecureServerConnection secure = new ActualSecureServerConnection("cayenne.xml",
                new ConnectionEnum("Secure", "Logged-in connection", true), 750, 820, ORMTypeEnum.CAYENNE_SERVER);
        // The two-argument Spring token is created unauthenticated.
        secure.setAuthenticationObject(new UsernamePasswordAuthenticationToken("ann", "secret"));
        DataStoreI dataStore = () -> secure;
        SpringClient one = new SpringClient(), two = new SpringClient();
        // A plain ServiceI in the list must be passed over and must get no data store.
        ServiceI notSpring = () -> "not a Spring client";
        AbstractSmartgasServicesFactory.initAllServices(List.of(one, notSpring, two), dataStore);
        assertEquals(List.of(dataStore), one.handed);
        assertEquals(List.of(dataStore), two.handed);

        // The three-argument token, which carries authorities, is created authenticated, so
        // initialising any client with this store must now throw.
        secure.setAuthenticationObject(new UsernamePasswordAuthenticationToken("ann", "secret", List.of()));
        assertThrows(RuntimeException.class, () -> AbstractSmartgasServicesFactory.initAllServices(List.of(new SpringClient()), dataStore));
    }
}
