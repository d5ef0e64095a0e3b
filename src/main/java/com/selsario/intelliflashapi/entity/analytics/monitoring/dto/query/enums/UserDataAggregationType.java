/*
 * Sets the level at which user data is grouped. The UserDataAnalyticsEntity path constructor
 * switches on this level to decide how to parse its path.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums;

public enum UserDataAggregationType {
    PROTOCOL("PROTOCOL"),
    POOL("POOL"),
    PROJECT("PROJECT"),
    DATASET("DATASET"),
    VM("VM");

    public final String userDataAggregationType;
    UserDataAggregationType(String userDataAggregationType) {
        this.userDataAggregationType = userDataAggregationType;
    }
}
