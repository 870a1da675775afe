/*
 * Declares only setters for a superseded map image's import time and importing user.
 */
package com.obrenex.alarmer.common.domain.objects;

import java.util.Date;

public interface SupersededMapImageI {

    void setImportTime(Date importTime);

    void setImportUserI(UserI importUserI);
}
