/*
 * Static server-side helpers: a user-details factory that builds UserDetailsService instances, a
 * Spring bean factory built from the server-as-client properties and config, and a lookup of a
 * general property through a PropertiesHelperI.
 */
package com.jalrovel.server.business;

import com.jalrovel.common.business.CMTSConstants;
import com.obrenex.alarmer.common.domain.PropertiesHelperI;
import com.obrenex.common.store.UserDetailsService;
import com.obrenex.common.utils.extra.ClientSideContextFactory;
import com.obrenex.common.view.ViewUserDetailsServiceFactoryI;
import com.obrenex.common.view.ViewUserDetailsServiceI;

import org.springframework.beans.factory.ListableBeanFactory;

public class SmartgasUtils
{
    static final boolean CHK_SAMPLE_TIME_NOT_SILLY  = false;

    private static class ViewUserDetailsServiceFactory implements ViewUserDetailsServiceFactoryI
    {
        @Override
        public ViewUserDetailsServiceI createInstance(boolean runningInsecurely)
        {
            return new UserDetailsService(runningInsecurely);
        }
    }

    public static final ViewUserDetailsServiceFactoryI USER_DETAILS_FACTORY = new ViewUserDetailsServiceFactory();

    /**
     * The leaf properties file name from CMTSConstants is joined to shome with "//". Each call
     * creates a new ClientSideContextFactory and therefore a new application context.
     */
    public static ListableBeanFactory getBeanFactory(String shome)
    {
        final ClientSideContextFactory clientSideContextFactory;

        clientSideContextFactory = new ClientSideContextFactory(shome + "//" + CMTSConstants.getServerAsClientLeafPropertiesFilename(), CMTSConstants.getServerAsClientSpringConfigResourceName());

        return clientSideContextFactory.getApplicationContext().getBeanFactory();
    }

    /**
     * A thin pass-through to getGeneralProperty, giving a single entry point for server
     * properties.
     */
    static String getPropertyForServer(PropertiesHelperI propsHelper, String name)
    {
        final String property;

        property = propsHelper.getGeneralProperty(name);

        return property;
    }
}
