package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.HasHelperI;
import com.obrenex.common.utils.Assert;

import java.util.List;

class MockUtils {

	/** Look for an object in a list using the standardized equalsByPK() method
	 but watch out for null helpers */
	public static boolean containsByPK( List list, Object o ) {
		boolean found = false;
		for (int i = 0; i < list.size(); i++) {
			// Every element must implement HasHelperI or the cast throws ClassCastException. An
			// empty list returns false without any check. The loop stops at the first match.
			HasHelperI item = (HasHelperI) list.get(i);
			Assert.notNull( item.getHelper(), "null helper returned from a " +
				item.getClass().getName() );
			if (item.getHelper().equalsByPK( o )) {
				found=true;
				break;
			}
		}
		return found;
	}

}
