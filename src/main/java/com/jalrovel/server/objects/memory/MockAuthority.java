package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.AuthorityHelper;
import com.jalrovel.server.objects.CanBeEqualI;
import com.jalrovel.server.objects.HasHelperI;
import com.obrenex.alarmer.common.domain.objects.AuthorityI;
import com.obrenex.alarmer.common.domain.objects.BasicUserI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

/**
 * An Authority is used to give something access to certain privilege. A User who is an Administrator will have
 * an Authority with Role ADMIN.
 *
 */
public class MockAuthority implements AuthorityI, HasHelperI {
    private String          authName;   // Uses Spring naming convention of ROLE_ADMIN, ROLE_USER
    private BasicUserI      user;
    private transient AuthorityHelper authorityHelper;

    /**
     * Shared constants with no user attached. Calling setUserI on one would tie every holder of
     * that constant to that user.
     */
    public static final AuthorityI AUTH_USER  = new MockAuthority("ROLE_USER");
    public static final AuthorityI AUTH_ADMIN = new MockAuthority("ROLE_ADMIN");

    /**
     * Private, so only the constants above get a pre-set name. A blank name fails the Assert.
     */
    private MockAuthority(String authName) {
        Assert.notBlank(authName);
        this.authName = authName;
        this.authorityHelper = new AuthorityHelper(this);
    }
    
    /**
     * Leaves authName null until setAuthName is called.
     */
    public MockAuthority() {
        this.authorityHelper = new AuthorityHelper(this);
    }

    @Override
    public BasicUserI getUserI() {
        return user;
    }

    @Override
    public void setUserI(BasicUserI user) {
        // The field is assigned even when user is null. The error below is reported only after
        // that assignment.
        this.user = user;
        // Keep the User's side of the relationship in step
        if (user != null) {
            // The primary-key check keeps the user from listing this authority twice. It also ends
            // the mutual calls with addToAuthorityIs.
            if (!MockUtils.containsByPK(user.getAuthorityIs(), this)) {
                user.addToAuthorityIs(this);
            }
        } else {
            Err.error("An Authority cannot exist without a User it belongs to");
        }
    }

    @Override
    public CanBeEqualI getHelper() {
        return authorityHelper;
    }

    @Override
    public String getAuthName() {
        return authName;
    }

    @Override
    public void setAuthName(String authName) {
        this.authName = authName;
    }

    @Override
    public String toString() {
        return authorityHelper.helperToString();
    }

}
