/*
 * Holds the analytics results for one timestamp as two lists, user data pairs and system pairs.
 * Each setter stores the caller's list reference, so the getter returns that same list, and a list
 * stays null until it is set.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import java.util.ArrayList;

public class SingleTimestampResultSet {
	
	private ArrayList<SingleTimestampResultPair> userDataPairs;
	private ArrayList<GenericAnalyticsResultPair> systemPairs;
	
	public ArrayList<SingleTimestampResultPair> getUserDataPairs() {
		return userDataPairs;
	}
	
	public void setUserDataPairs(ArrayList<SingleTimestampResultPair> userDataPairs) {
		this.userDataPairs = userDataPairs;
	}
	
	public ArrayList<GenericAnalyticsResultPair> getSystemPairs() {
		return systemPairs;
	}
	
	public void setSystemPairs(ArrayList<GenericAnalyticsResultPair> systemPairs) {
		this.systemPairs = systemPairs;
	}
	
}
