/*
 * Write-only record of a superseded map image's import time and importing user: both values are
 * stored, but nothing here reads them back.
 */
package com.jalrovel.server.objects.memory;

import com.obrenex.alarmer.common.domain.objects.SupersededMapImageI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.util.Date;

public class MockSupersededMapImage implements SupersededMapImageI {
	private Date importTime;
	private UserI user;

	@Override
	public void setImportTime(Date importTime) {
		this.importTime = importTime;
	}
	@Override
	public void setImportUserI(UserI user) {
		this.user = user;
	}
}
