/*
 * Top-N query built around a single entity. setAnalyticsEntity keeps that entity and replaces the
 * inherited entity list with a one-element array holding it.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.topN;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.UserDataAnalyticsEntity;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.UserDataAnalyticsQuery;

import java.util.ArrayList;
import java.util.List;

public class UserDataAnalyticsQueryForTopN extends UserDataAnalyticsQuery {
    private UserDataAnalyticsEntity analyticsEntity;

    public UserDataAnalyticsEntity getAnalyticsEntity() {
        return analyticsEntity;
    }

    public void setAnalyticsEntity(UserDataAnalyticsEntity analyticsEntity) {
        this.analyticsEntity = analyticsEntity;
        List<UserDataAnalyticsEntity> entityList = new ArrayList<UserDataAnalyticsEntity>();
        entityList.add(analyticsEntity);
        // A null entity still produces a one-element array, and its only element is null.
        super.setEntities(entityList.toArray(new UserDataAnalyticsEntity[0]));
    }
}
