/*
 * Groups two lists of analytics queries, graph user data queries and system queries, into one
 * holder. The setters store the list references and the getters return those same lists, so
 * changes a caller makes to a list are seen through this holder.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.graphing.UserDataAnalyticsQueryForGraph;

import java.util.ArrayList;

public class AnalyticsQuerySet {
    private ArrayList<UserDataAnalyticsQueryForGraph> userDataQueries;
    private ArrayList<SystemAnalyticsQuery> systemQueries;

    public ArrayList<SystemAnalyticsQuery> getSystemQueries() {
        return systemQueries;
    }

    public void setSystemQueries(ArrayList<SystemAnalyticsQuery> systemQueries) {
        this.systemQueries = systemQueries;
    }

    public ArrayList<UserDataAnalyticsQueryForGraph> getUserDataQueries() {
        return userDataQueries;
    }

    public void setUserDataQueries(ArrayList<UserDataAnalyticsQueryForGraph> userDataQueries) {
        this.userDataQueries = userDataQueries;
    }

}
