/*
 * Collects both kinds of query/result pairs in one object: user-data series pairs and system
 * analytics pairs. Both lists are null until set, so readers must handle a missing list.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import java.util.ArrayList;

public class MultiTimestampResultSet {
    private ArrayList<MultiTimestampResultPair> userDataPairs;
    private ArrayList<GenericAnalyticsResultPair> systemPairs;

    public ArrayList<MultiTimestampResultPair> getUserDataPairs() {
        return userDataPairs;
    }

    public void setUserDataPairs(ArrayList<MultiTimestampResultPair> userDataPairs) {
        this.userDataPairs = userDataPairs;
    }

    public ArrayList<GenericAnalyticsResultPair> getSystemPairs() {
        return systemPairs;
    }

    public void setSystemPairs(ArrayList<GenericAnalyticsResultPair> systemPairs) {
        this.systemPairs = systemPairs;
    }
}
