package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.ErrorOnI;
import com.obrenex.alarmer.common.domain.TickListI;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.OrderedMap;
import org.apache.commons.collections.map.LinkedMap;

	/**
	 * Keeps up to maxSize items keyed by the place they were added at,
	 * dropping the oldest when full.
	 */
	class TickList implements TickListI {
		private int maxSize;
		private int displaySize;
		private Integer greatestAt;
		/**
		 * LinkedMap keeps insertion order, so firstKey() is the earliest entry added, not the
		 * smallest key.
		 */
		OrderedMap items = new LinkedMap();
		private String name;
		private int id;
		private static int constructedTimes = 0;
		
		public TickList(String inName, int inMaxSize, int inDisplaySize) {
			// we could have a list of size 1000 but display only 500
			maxSize = inMaxSize;
			displaySize = inDisplaySize;
			// displaySize may be 0 but must stay below maxSize.
			Assert.isTrue(inMaxSize > inDisplaySize);
			Assert.isTrue(maxSize > 0);
			Assert.isTrue(displaySize >= 0);
			Assert.isFalse(inName == null);
			Assert.isFalse(Utils.isBlank(inName));
			name = inName;
			// Not synchronised: ids are unique only if construction happens on one thread.
			constructedTimes++;
			id = constructedTimes;
		}
		
		public void setName(String newValue) {
			Assert.isFalse(newValue == null);
			Assert.isFalse(Utils.isBlank(newValue));
			name = newValue;
		}

		
		/**
		 * @param at - the place in the list the value is put at
		 * @param value - object to put in list
		 */
		public void addAt(Integer at, Object value) {
			Assert.isFalse(at == null, "Can't add at no place"); // ie where in list we say we are
			
			// When full, the oldest entry is dropped first so the size never goes over maxSize.
			if (items.size() == maxSize) {
				items.remove(items.firstKey());
			}
			
			Assert.isTrue(items.size() < maxSize, "Removing firstKey did not work so size (" + items.size() + ") has become > max size (" + maxSize + ")");

			items.put(at, value);
			// This is the latest key added, not the largest one. getItems walks back from it.
			greatestAt = at;
		}
		
		/**
		 * Not robust to where there is no value at i.
		 * @param i is the place the item was added at, not a position in the
		 * 	collection.
		 */
		public Object get(int i) {
			// The int is boxed to Integer so it matches the keys given to addAt.
			return items.get(i);   // get the object added at i
		}
		
		public List getAllItems(ErrorOnI inNulls) {
			return getItems(maxSize, inNulls);
		}

		public List getDisplayItems(ErrorOnI inNulls) {
			return getItems(displaySize, inNulls);
		}
		
		/**
		 * Puts into a List the last inNumToDisplay pieces of data, filling it
		 * from the end backwards; places with no data stay null.
		 */
		public List getItems(int inNumToDisplay, ErrorOnI inNulls) {
			if (inNulls.isNoDataEver() && greatestAt == null) {
				Err.error("Have not done any addAt() for ID " + id + " called <" + name + "> when asking for <" + inNumToDisplay + ">");
			}
			
			List forLoading = new ArrayList(inNumToDisplay);
			for (int i = 0; i < inNumToDisplay; i++) {
				forLoading.add(null);
			}
			
			if (greatestAt != null) {
				int gottenAt = greatestAt.intValue();
				int indexInNums = inNumToDisplay - 1;
				boolean foundRealData = false;
				// Stops at key 0, so with fewer entries than requested the front slots stay null.
				for (/**/; indexInNums > -1 
							&& gottenAt >= 0
							; /**/) {
				 Object o = items.get(gottenAt);
				 if (o != null) {
					foundRealData = true;
				 }

				 forLoading.set(indexInNums, o);
				 gottenAt--;
				 indexInNums--;
				}
				
				// Only reports an error when every slot came back null.
				if (inNulls.isNoDataInRequestedSample() && !foundRealData) {
					Err.error("Have not found any data in requested sample size " + inNumToDisplay);
				}
			}
			
			return forLoading;
		}
			   
		public  int getCount() {
			return items.size();
		}
	   
		//MAIN
		public static void main(String[] ss) {
			   int[] i = new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13};
			   TickList list = new TickList("Test List", 10, 0);
			   
			   for (int j = 0; j < i.length; j++) {
				   list.addAt(j, i[j]);
			   }
			   
			   List forDisplay = list.getItems(6, ErrorOn.EVERYTHING);
			   Print.prList(forDisplay, "Expect to see 8 to 13 inclusive");
		
		}
}
