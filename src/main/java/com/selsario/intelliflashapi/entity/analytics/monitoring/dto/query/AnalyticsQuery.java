package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query;

/**
 * Common base of the system and user-data analytics queries.
 */
public class AnalyticsQuery {
}
