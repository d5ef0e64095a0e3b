/*
 * Lists the system metric kinds a SystemAnalyticsQuery can request. Each constant stores a string
 * identical to its name in the public field.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums;

public enum SystemAnalyticsType {
    CPU("CPU"),
    CACHE_HITS("CACHE_HITS"),
    NETWORK("NETWORK"),
    IO_PATTERN("IO_PATTERN"),
    POOL_PERFORMANCE("POOL_PERFORMANCE"),
    MISALIGNED_BLOCK("MISALIGNED_BLOCK");

    public final String systemAnalyticsType;
    SystemAnalyticsType(String systemAnalyticsType) {
        this.systemAnalyticsType = systemAnalyticsType;
    }
}
