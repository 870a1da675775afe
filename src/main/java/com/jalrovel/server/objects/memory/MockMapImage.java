/*
 * Holds an imported map image in memory as raw bytes, together with when it was imported and by
 * which user, each kept in a field and handed back as stored.
 */
package com.jalrovel.server.objects.memory;

import com.obrenex.alarmer.common.domain.objects.MapImageI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.util.Date;

class MockMapImage implements MapImageI {

    /* --------------------------------------------------------------
    * Members
    * -------------------------------------------------------------- */

    private byte[] mapImage;
    private Date importTime;
    private UserI user;

    /* --------------------------------------------------------------
     * Behavior
     * -------------------------------------------------------------- */

    @Override
    public byte[] getMapImage() {
        return mapImage;
    }

    @Override
    public Date getImportTime() {
        return importTime;
    }

    @Override
    public void setMapImage(byte[] mapImage) {
        // Stores the caller's array by reference, so later writes to that array show through
        // getMapImage.
        this.mapImage = mapImage;
    }

    @Override
    public void setImportTime(Date importTime) {
        this.importTime = importTime;
    }


	@Override
	public UserI getImportUserI() {
		return this.user;
	}

	@Override
	public void setImportUserI(UserI user) {
		this.user = user;
	}
}
