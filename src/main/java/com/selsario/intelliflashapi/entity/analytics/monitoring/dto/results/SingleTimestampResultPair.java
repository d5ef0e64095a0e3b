/*
 * Links a user-data graphing query with the container of snapshot results it produced. Both are
 * stored and returned as plain references with no validation.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.graphing.UserDataAnalyticsQueryForGraph;

public class SingleTimestampResultPair {
    private UserDataAnalyticsQueryForGraph query;
    private SingleTimestampResultContainer result;

    public SingleTimestampResultContainer getResult() {
        return this.result;
    }

    public void setResult(SingleTimestampResultContainer result) {
        this.result = result;
    }

    public UserDataAnalyticsQueryForGraph getQuery() {
        return query;
    }

    public void setQuery(UserDataAnalyticsQueryForGraph query) {
        this.query = query;
    }
}
