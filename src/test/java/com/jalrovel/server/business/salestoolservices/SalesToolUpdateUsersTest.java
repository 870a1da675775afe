/*
 * Calls the sales tool's update-users service taken from SalesToolServerServices. It then checks
 * that the updateUsersProxyService bean, an UpdateUsersStandIn, holds the user list passed in. The
 * user helper gives each user the admin role.
 */
package com.jalrovel.server.business.salestoolservices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrovel.common.service.UserDetails;
import com.jalrovel.server.business.SmartgasUtils;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;
import com.obrenex.common.store.ClientAuthenticationHolder;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

import standin.remoteserver.UpdateUsersStandIn;

/**
 * The sales tool's update-users call reaches the stand-in remote server with the users given.
 */
class SalesToolUpdateUsersTest {
    private static UserDetailsTransferObj user(String name) {
        UserDetails details = new UserDetails();
        details.setUserName(name);
        return new UserDetailsTransferObj(details, Arrays.asList(DomainSession.getRoleEnumFactoryInstance().getRoleEnumADMIN()));
    }

    @Test
    void updateUsersReachesTheServerWithTheUsersGiven() throws Exception {
        ListableBeanFactory beanFactory = SmartgasUtils.getBeanFactory("SMARTGAS-Connect-Server");
        // The service authentication is put in ClientAuthenticationHolder, and the thread's
        // SecurityContextHolder is cleared, so no authentication left by another test is present
        // when the call runs.
        ClientAuthenticationHolder.getInstance().setServiceAuthentication(new UsernamePasswordAuthenticationToken("admin", "pw"));
        SecurityContextHolder.clearContext();
        List<UserDetailsTransferObj> users = List.of(user("ann"), user("bob"));
        SalesToolServerServices.getSingleInstance(beanFactory, false).getUpdateUsersService().updateUsers(true, users, false);
        // The comparison uses List.equals, so the recorded list must hold equal users in the same
        // order.
        assertEquals(users, ((UpdateUsersStandIn) beanFactory.getBean("updateUsersProxyService")).getUsers());
    }
}
