/*
 * Extends AnalyticsQuery with one SystemAnalyticsType that selects which system metric the query
 * asks for, such as CPU, network or pool performance.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.SystemAnalyticsType;

public class SystemAnalyticsQuery extends AnalyticsQuery {
    private SystemAnalyticsType systemAnalyticsType;

    public SystemAnalyticsType getSystemAnalyticsType() {
        return systemAnalyticsType;
    }

    public void setSystemAnalyticsType(SystemAnalyticsType systemAnalyticsType) {
        this.systemAnalyticsType = systemAnalyticsType;
    }

}
