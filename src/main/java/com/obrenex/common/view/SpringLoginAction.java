/*
 * Logs a user in through Spring. logonToServer calls submit, which builds a username/password
 * token and stores it in ClientAuthenticationHolder for later service calls. submit then gets a
 * user details client from the supplied factory and asks it for the user's details. A returned
 * reason for refusal is turned into a LogInException; otherwise registerOkayLogIn logs the
 * success. The retrieved details also supply getSessionId.
 */
package com.obrenex.common.view;

import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.alarmer.common.domain.UserDetailsI;
import com.obrenex.alarmer.common.domain.UserDetailsTransferObj;
import com.obrenex.common.store.ClientAuthenticationHolder;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Err;

import javax.swing.JComponent;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

public class SpringLoginAction extends LoginAction
{
    private final ViewDataStoreFactoryI dataStoreFactory;
    private final ViewConnectionEnumI connectionEnum;
    /**
     * Null when the action is built through the four-argument constructor.
     */
    private final JComponent parentPanel; 
    /**
     * Passed to getUserDetails as its final flag and echoed in the success log as the client's
     * standby state.
     */
    private final boolean redundantFromClientsPOV;
    ListableBeanFactory beanFactory;
    /**
     * Replaced on each submit by a new instance requested with runningInsecurely false.
     */
    private ViewUserDetailsServiceI springUserDetailsClient;

    public SpringLoginAction(ListableBeanFactory beanFactory, 
                             ViewConnectionEnumI connectionEnum,
                             ViewDataStoreFactoryI dataStoreFactory,
                             boolean redundantFromClientsPOV)
    {
        this(beanFactory, connectionEnum, dataStoreFactory, null, redundantFromClientsPOV);
    }

    public SpringLoginAction(ListableBeanFactory beanFactory, 
                             ViewConnectionEnumI connectionEnum,
                             ViewDataStoreFactoryI dataStoreFactory,
                             JComponent parentPanel,
                             boolean redundantFromClientsPOV)
    {
        this.beanFactory = beanFactory;
        this.connectionEnum = connectionEnum;
        Err.pr("Will login to " + connectionEnum);
		this.dataStoreFactory = dataStoreFactory;
        this.parentPanel = parentPanel;
        this.redundantFromClientsPOV = redundantFromClientsPOV;
    }

    //Submit the authentication object with the requested app and requested with the requestedRole that the client desired.
    private void submit(String userName, 
                        String pwd, 
                        String requestedApp, 
                        RoleEnumI roleSelectedByUser, 
                        ViewUserDetailsServiceFactoryI userDetailsServiceFactory) throws Exception
    {
        // With no bean definitions the lookup is skipped and only Err.error is called.
        if(beanFactory.getBeanDefinitionCount() <= 0)
        {
            Err.error("Could not find any bean definitions from resource " + beanFactory);
        }
        else
        {
            springUserDetailsClient = userDetailsServiceFactory.createInstance(false);
            springUserDetailsClient.setBeanFactory(beanFactory);

            // The two-argument constructor leaves the token marked as not yet authenticated.
            UsernamePasswordAuthenticationToken authenticationObject = new UsernamePasswordAuthenticationToken (userName, pwd);
            Err.pr(AppNote.AUTHENTICATION, "Authentication object created: " + authenticationObject);

            //This is the auth object used on the client and shared locally among everyone:
            ClientAuthenticationHolder.getInstance().setServiceAuthentication(authenticationObject);

            Err.pr(AppNote.ALWAYS_AUTHENTICATING, "To login using a " + springUserDetailsClient.getClass().getName());
            // Must follow storing the token, because UserDetailsService puts the holder's
            // authentication on the security context before it calls the proxy bean.
            userDetails = springUserDetailsClient.getUserDetails(userName, roleSelectedByUser, requestedApp, redundantFromClientsPOV);
            Err.pr(AppNote.ALWAYS_AUTHENTICATING, "userDetails returned: " + userDetails);
            
            //if we did get back the userDetails, then the user has authenticated, but now we have to check it
            //was with the requested app and role. We will make sure that was indeed the case
            //if not throw Exception
            UserDetailsI ud = ((UserDetailsTransferObj)userDetails).getUserDetails();
            // The cast above assumes the service returns a UserDetailsTransferObj. A non-null
            // reason is raised as a LogInException whose toString is that reason, and it
            // propagates out of logonToServer.
            if(ud.getReasonCantLogIn() != null)
                throw new LogInException(ud.getReasonCantLogIn());
        }
    }

    @Override
    public String getSessionId()
    {
        String sessionId = null;
        // Null before login; otherwise read from the details returned by the last getUserDetails
        // call.
        if(userDetails != null)
            sessionId = ((UserDetailsTransferObj)userDetails).getUserDetails().getSessionId();
		return sessionId;
    }

	@Override
	public void logonToServer(String username, String pwd, String requestedApp, RoleEnumI roleSelectedByUser, ViewUserDetailsServiceFactoryI userDetailsServiceFactory) throws Exception
	{
        Err.pr(AppNote.ALWAYS_AUTHENTICATING, "To log-in using "+username+"/****, APP:"+requestedApp+", with role requested: " + roleSelectedByUser);
        // Any exception from submit, including LogInException, skips registerOkayLogIn and reaches
        // the caller.
        submit(username, pwd, requestedApp, roleSelectedByUser, userDetailsServiceFactory);

        registerOkayLogIn();
	}

    //At this point, the login was okay, because the role selected was found as belonging to the user
    private void registerOkayLogIn()
    {
        // Prints the details and the standby flag, then a blank line; it changes no state.
        Err.pr("********* Okay login and role found - " + userDetails.toString());
        Err.pr("********* Standby from Client's pov: " + redundantFromClientsPOV);
        Err.pr("");
    }
}
