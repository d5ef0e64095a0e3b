/*
 * Lists the dataset kinds SHARE, LUN and VM; each holds a string equal to its constant name.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums;

public enum DatasetType {
    SHARE("SHARE"),
    LUN("LUN"),
    VM("VM");

    public final String datasetType;
    DatasetType(String datasetType) {
        this.datasetType = datasetType;
    }
}
