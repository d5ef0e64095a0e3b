/*
 * Extends AnalyticsQuery with an array of UserDataAnalyticsEntity targets, which the graph and
 * top-N subclasses fill through setEntities.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query;

public class UserDataAnalyticsQuery extends AnalyticsQuery {
    private UserDataAnalyticsEntity[] entities;

    public UserDataAnalyticsEntity[] getEntities() {
        return entities;
    }

    public void setEntities(UserDataAnalyticsEntity[] entities) {
        this.entities = entities;
    }
}
