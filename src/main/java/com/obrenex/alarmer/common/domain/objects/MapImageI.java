package com.obrenex.alarmer.common.domain.objects;

import java.util.Date;

public interface MapImageI {

    /**
     * Import time and importing user are set separately from the image bytes.
     */
    Date getImportTime();

    UserI getImportUserI();

    /** Set the map image raw bytes */
    public void setMapImage(byte[] mapImageBytes);

    void setImportTime(Date importTime);

    void setImportUserI(UserI importUserI);

    /** Get the byte[] version of the map image */
    public byte[] getMapImage();

}
