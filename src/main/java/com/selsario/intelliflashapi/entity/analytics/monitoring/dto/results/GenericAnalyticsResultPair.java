/*
 * Couples a system analytics query with the result computed for it, so the two travel together in
 * a result set. Both fields are plain references with no checks.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.SystemAnalyticsQuery;

public class GenericAnalyticsResultPair {
    private SystemAnalyticsQuery query;
    private GenericAnalyticsResult result;

    public SystemAnalyticsQuery getQuery() {
        return query;
    }

    public void setQuery(SystemAnalyticsQuery query) {
        this.query = query;
    }

    public GenericAnalyticsResult getResult() {
        return result;
    }

    public void setResult(GenericAnalyticsResult result) {
        this.result = result;
    }
}
