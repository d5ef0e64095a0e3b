/*
 * Enum choosing between current and history storage performance queries.
 */
package com.selsario.intelliflashapi.entity;

public enum StoragePerformanceQueryType {

	
	CURRENT,
	
	HISTORY;
	
}
