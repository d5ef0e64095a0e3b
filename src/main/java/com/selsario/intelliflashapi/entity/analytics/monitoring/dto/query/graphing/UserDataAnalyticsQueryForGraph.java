/*
 * setBunchedEntities stores the array and passes the same reference to setEntities, so
 * getBunchedEntities and getEntities then return one shared array. A later direct setEntities call
 * leaves bunchedEntities unchanged.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.graphing;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.UserDataAnalyticsEntity;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.UserDataAnalyticsQuery;

public class UserDataAnalyticsQueryForGraph extends UserDataAnalyticsQuery {
    private UserDataAnalyticsEntity[] bunchedEntities;

    public UserDataAnalyticsEntity[] getBunchedEntities() {
        return bunchedEntities;
    }

    public void setBunchedEntities(UserDataAnalyticsEntity[] bunchedEntities) {
        this.bunchedEntities = bunchedEntities;
        super.setEntities(bunchedEntities);
    }
}
