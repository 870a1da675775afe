/*
 * Logs user bob in once, then checks that three web-user services reached through
 * WebUserServerServices answer and leave bob's authentication in the security context. logIn first
 * puts a testing authentication into the context and registers bob with the CRO role through the
 * update-users bean. It then logs bob in through SpringLoginAction and keeps the authentication
 * that ClientAuthenticationHolder holds afterwards.
 */
package com.jalrovel.server.business.webuserservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jalrovel.common.service.UpdateUsersServiceI;
import com.jalrovel.common.service.UserDetails;
import com.jalrovel.server.business.SmartgasUtils;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;
import com.obrenex.common.store.ClientAuthenticationHolder;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.view.SpringLoginAction;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The web-user services after "bob" logs in, answered by the stand-in remote server for the
 * gas source of the sample home's client.properties.
 */
class WebUserServicesTest {
    static WebUserServerServices services;
    /**
     * The authentication recorded after login. The test compares against it by identity.
     */
    static Authentication loggedIn;

    @BeforeAll
    static void logIn() throws Exception {
        ListableBeanFactory beanFactory = SmartgasUtils.getBeanFactory("SMARTGAS-Connect-Server");
        RoleEnumI cro = DomainSession.getRoleEnumFactoryInstance().getRoleEnumCRO();
        UserDetails bob = new UserDetails();
        bob.setUserName("bob");
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("sales tool", null));
        ((UpdateUsersServiceI) beanFactory.getBean("updateUsersProxyService"))
                .updateUsers(true, List.of(new UserDetailsTransferObj(bob, Arrays.asList(cro))), true);
        new SpringLoginAction(beanFactory, null, null, false).logonToServer("bob", "pw", "app", cro, SmartgasUtils.USER_DETAILS_FACTORY);
        loggedIn = ClientAuthenticationHolder.getInstance().getServiceAuthentication();
        services = WebUserServerServices.getSingleInstance(beanFactory, false);
    }

    @Test
    void startupInfoTimeAndGraphLineComeThroughTheServerAsTheLoggedInUser() {
        // The context is cleared before each call and checked after it, so each service call is
        // expected to put the logged-in authentication back into the context itself.
        SecurityContextHolder.clearContext();
        assertSame(GasSourceType.OPC_REALTIME, services.getStartupInfoService().requestStartupInfo().getSpInfos().getGasSrc());
        assertSame(loggedIn, SecurityContextHolder.getContext().getAuthentication());

        SecurityContextHolder.clearContext();
        // The returned time must be a string that SeaLogger.strToDate can parse.
        assertNotNull(SeaLogger.strToDate(services.getTimeService().requestTime()));
        assertSame(loggedIn, SecurityContextHolder.getContext().getAuthentication());

        SecurityContextHolder.clearContext();
        List<String> substances = List.of("CH4", "CO");
        // The answer is expected to echo the substances asked for, in the same order.
        assertEquals(substances, services.getGraphLineService()
                .requestGraphLine("2024-01-01 00:00:00.000", "2024-01-02 00:00:00.000", substances, "60", "SP1", null).getGasNamesList());
        assertSame(loggedIn, SecurityContextHolder.getContext().getAuthentication());
    }
}
