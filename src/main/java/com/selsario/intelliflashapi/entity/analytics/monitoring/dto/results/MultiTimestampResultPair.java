/*
 * Links a user-data graphing query with the container of series results it produced. The getters
 * return the stored references directly, and nothing checks that the two match.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.graphing.UserDataAnalyticsQueryForGraph;

public class MultiTimestampResultPair {
    private UserDataAnalyticsQueryForGraph query;
    private MultiTimestampResultContainer result;

    public MultiTimestampResultContainer getResult() {
        return this.result;
    }

    public void setResult(MultiTimestampResultContainer result) {
        this.result = result;
    }

    public UserDataAnalyticsQueryForGraph getQuery() {
        return query;
    }

    public void setQuery(UserDataAnalyticsQueryForGraph query) {
        this.query = query;
    }
}
