/*
 * Superseded map image whose setImportUserI casts the UserI argument to User, so other UserI
 * implementations throw ClassCastException.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.cayenne.auto._SupersededMapImage;
import com.obrenex.alarmer.common.domain.objects.SupersededMapImageI;
import com.obrenex.alarmer.common.domain.objects.UserI;

public class SupersededMapImage extends _SupersededMapImage implements SupersededMapImageI {

    public void setImportUserI(UserI user) {
        setImportUser((User) user);
    }
}
