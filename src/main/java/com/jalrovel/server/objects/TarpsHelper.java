/*
 * Gives index-based access to the four level fields of a TarpsI, mapping 0 to zero, 1 to one, 2 to
 * two and 3 to three.
 */
package com.jalrovel.server.objects;

import com.obrenex.alarmer.common.domain.objects.TarpsI;

public class TarpsHelper {
	private final TarpsI tarps;
	
	
	public TarpsHelper(TarpsI tarps) {
		this.tarps = tarps;
	}
	
	
	public String get(int level) {
		// Levels outside 0 to 3 leave this as null, so get(4) or get(-1) returns null.
		String out = null;
		if(level == 0) {
			out = tarps.getZero();
		}else if(level == 1) {
			out = tarps.getOne();
		}else if(level == 2) {
			out = tarps.getTwo();
		}else if(level == 3) {
			out = tarps.getThree();
		}
		return out;
	}
	
	
	public void set(int level, String value) {
		// Levels outside 0 to 3 are ignored without error and the tarps stay unchanged.
		if(level == 0) {
			tarps.setZero(value);
		}else if(level == 1) {
			tarps.setOne(value);
		}else if(level == 2) {
			tarps.setTwo(value);
		}else if(level == 3) {
			tarps.setThree(value);
		}
	}
}
