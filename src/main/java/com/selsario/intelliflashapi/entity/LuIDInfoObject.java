package com.selsario.intelliflashapi.entity;

import java.util.Map;

/**
 * Outer key is the source and inner key the datastore name; luIDs starts null.
 */
public class LuIDInfoObject {

	/**
	 * Map<LuIDsource, Map<datastore name, LuID>>
	 */
	public Map<String, Map<String, String>> luIDs;
}
