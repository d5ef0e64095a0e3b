/*
 * Lists three time range kinds: latest data, latest seed data and historical data. Each holds a
 * string equal to its constant name.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums;

public enum TimeRangeType {
    LATEST_DATA("LATEST_DATA"),
    LATEST_SEED_DATA("LATEST_SEED_DATA"),
    HISTORICAL_DATA("HISTORICAL_DATA");

    public final String timeRangeType;
    TimeRangeType(String timeRangeType) {
        this.timeRangeType = timeRangeType;
    }
}
