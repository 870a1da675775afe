/*
 * Import image whose import user is exposed through UserI; setImportUserI casts to User, so any
 * other UserI implementation throws ClassCastException.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.cayenne.auto._MapImage;
import com.obrenex.alarmer.common.domain.objects.MapImageI;
import com.obrenex.alarmer.common.domain.objects.UserI;

public class MapImage extends _MapImage implements MapImageI {

    public UserI getImportUserI() {
        return getImportUser();
    }

    public void setImportUserI(UserI user) {
        setImportUser((User) user);
    }

}
