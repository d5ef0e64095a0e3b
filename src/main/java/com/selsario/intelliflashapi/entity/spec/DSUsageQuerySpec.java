/*
 * Filters a datastore usage query by subproject and storage type, both plain strings.
 */
package com.selsario.intelliflashapi.entity.spec;

public class DSUsageQuerySpec {
    public String subproject;
    public String storageType;
}
