// Stand-in for the remote server's Spring services, which this server calls as a client through the
// proxy beans of spring-http-server-as-client-config.xml: the base of the five stand-in proxy beans.
package standin.remoteserver;

import com.obrenex.common.utils.ServiceI;

import org.springframework.security.authentication.AuthenticationCredentialsNotFoundException;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Like the remote server's method security, each call is refused when it carries no authentication
 * (the client's services put the logged-in user's on the SecurityContextHolder first).
 */
abstract class StandInService implements ServiceI {

	public String getName() {
		return getClass().getSimpleName();
	}

	static void refuseWithoutAuthentication() {
		if (SecurityContextHolder.getContext().getAuthentication() == null) {
			throw new AuthenticationCredentialsNotFoundException("An Authentication object was not found in the SecurityContext");
		}
	}
}
