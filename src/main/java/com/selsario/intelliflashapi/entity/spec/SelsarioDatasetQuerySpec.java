package com.selsario.intelliflashapi.entity.spec;

import com.selsario.intelliflashapi.entity.SelsarioDatasetType;

/**
 * Adds protocol, project, pool and dataset-type filters to the inherited queryKey/queryValue pair;
 * type is an enum, the rest are strings.
 */
public class SelsarioDatasetQuerySpec extends QuerySpecBase {
    /**
     * protocol that the caller would like to filter from in query
     * 
     */
    public String protocol;

    /**
     * which project the caller would like to get datasets from
     * 
     */
    public String project;
    
    /**
     * which pool, the datasets will be returned from
     * 
     */
    public String poolName;

    /**
     * Type of selsario data set. Valid values: {@link SelsarioDatasetType#Share} ,
     * {@link SelsarioDatasetType#Volume}
     * 
     */
    public SelsarioDatasetType type;
}
