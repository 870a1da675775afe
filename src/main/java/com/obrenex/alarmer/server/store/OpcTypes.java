/*
 * Maps the type names used on register property lines to the integer type codes passed when OPC
 * items are created. getTypes builds the map lazily on first use, and both lookups go through it.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpcTypes {
	static final String BOOL = "BOOL";
	static final String INT = "INT";
	static final String FLOAT	= "FLOAT";
	static final String DOUBLE	= "DOUBLE";
	static final String STRING = "STRING";
	static final String DATE 	= "DATE";
	static final String BOOLARRAY = "BOOLARRAY";
	static final String INTARRAY = "INTARRAY";
	static final String FLOATARRAY = "FLOATARRAY";
	static final String DOUBLEARRAY = "DOUBLEARRAY";

	private Map<String,Integer> types;
	
	/**
	 * Builds the table once. The codes do not follow the declaration order: for example FLOAT is 8
	 * and DOUBLE is 3.
	 */
	Map<String,Integer> getTypes() {
		if (types == null) {
			this.types = new HashMap<String,Integer>();
			addSupportFor(BOOL, 	1);
			addSupportFor(INT, 		2);
			addSupportFor(FLOAT,	8);
			addSupportFor(DOUBLE,	3);
			addSupportFor(STRING, 	4);
			addSupportFor(DATE, 	5);
			addSupportFor(BOOLARRAY, 6);
			addSupportFor(INTARRAY, 7);
			addSupportFor(FLOATARRAY, 9);
			addSupportFor(DOUBLEARRAY, 10);
		}
		return types;
	}
	
	private final void addSupportFor(String from,Integer to) {
		Assert.notNull(from, "No userKey");
		Assert.notNull(to, "No odenseKey");
		types.put(from,to);
	}

	public boolean isKnownType(final String type) {
		boolean result = false;
		List<String> keysOfTypes = Utils.getListOfMapsStringKeys(getTypes());
		// Exact, case-sensitive match of the name against the table's keys; a null type matches no
		// key and yields false.
		for (int i = 0; i < keysOfTypes.size(); i++) {
			String aKey = keysOfTypes.get(i);
			if (aKey.equals(type)) {
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 * Returns -99 for an unknown name, e.g. "bool" in lower case, since the lookup is
	 * case-sensitive. A null type is asserted against rather than looked up.
	 */
	public int convertForOdense(final String type) {
		int result = -99;
		Map<String,Integer> maps = getTypes();
		Assert.notNull(maps, "No types for conversion");
		Assert.notNull(type, "Nothing to convert from");
		Integer aType = maps.get(type);
		if (aType != null) {
			result = aType.intValue();
		}
		return result;
	}

}
