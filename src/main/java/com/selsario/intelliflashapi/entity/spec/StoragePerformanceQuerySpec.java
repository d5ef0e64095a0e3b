package com.selsario.intelliflashapi.entity.spec;

import com.selsario.intelliflashapi.entity.StoragePerformanceQueryType;
import com.selsario.intelliflashapi.entity.VMwareEntityType;

public class StoragePerformanceQuerySpec {
    /**
     * Entity type of the VMware target being queried.
     * 
     */
    public VMwareEntityType entityType;

    /**
     * Query type of an entity specified by {@link #entityType}.
     * 
     */
    public StoragePerformanceQueryType queryType;

    /**
     * start and end timestamp of the time window to be queried.
     * 
     */
    public String startTime;
    /**
     * Both timestamps are raw strings; this class neither parses them nor checks their order.
     */
    public String endTime;
}
