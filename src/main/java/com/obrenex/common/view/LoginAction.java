/*
 * Base for login actions. A subclass's logonToServer sets the protected userDetails on success.
 * isOkLogin, getLoggedInUserDetails and toString report from that field and from any exception
 * stored with setException.
 */
package com.obrenex.common.view;

import com.obrenex.alarmer.common.domain.RoleEnumI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

public abstract class LoginAction implements DialogCredentialsCommandListener
{
	/**
	 * Null until a login succeeds; isOkLogin treats any non-null value as success.
	 */
	protected Object userDetails;
	protected Exception exception;
	public static final String OK = "OK";
	public static final String CANCEL = "Cancel";

	public abstract void logonToServer(String username, String pwd, String requestedApp, RoleEnumI roleSelectedByUser, ViewUserDetailsServiceFactoryI userDetailsServiceFactory) throws Exception;

	public boolean isOkLogin()
	{
		Err.pr(AppNote.ALWAYS_AUTHENTICATING, "isOkLogin() will return true if not null: " + userDetails);
		return userDetails != null;
	}

	public abstract String getSessionId();

	@Override
	public String toString()
	{
		// Example: with an exception set and no user logged in, the output reads "EXCEPTION: <e>,
		// USER: null".
		if(getException() == null)
			return "USER: " + getLoggedInUserDetails();
		else
			return "EXCEPTION: " + getException() + ", USER: " + getLoggedInUserDetails();
	}

	public Object getLoggedInUserDetails()
	{
		return userDetails;
	}

	public Exception getException()
	{
		return exception;
	}

	public void setException(Exception e)
	{
		this.exception = e;
	}

	
	/**
	 * Carries a required reason as its string form; no message is passed to Exception, so
	 * getMessage returns null.
	 */
	public static class LogInException extends Exception
	{
		//The reason why the user cannot log in
		private final String reasonCantLogIn;

		public LogInException(String reasonCantLogIn)
		{
			super();
			Assert.notBlank(reasonCantLogIn, "No reason supplied for LogInException");
			this.reasonCantLogIn = reasonCantLogIn;
		}
		
		@Override
		public String toString()
		{
			return reasonCantLogIn;
		}

	}

}
