/*
 * Extends UsageStat with the project, subproject, path, share flag and dataset type that the usage
 * belongs to.
 */
package com.selsario.intelliflashapi.entity.ifa;

public class SubProjectUsageStat extends UsageStat {

    public String projectName;
    public String subProjectName;
    public String fullPath;
    public boolean share;
    public String datasetType;

}
