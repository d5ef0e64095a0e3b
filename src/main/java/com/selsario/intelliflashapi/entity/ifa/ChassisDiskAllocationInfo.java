/*
 * Counts total and free HDDs and SSDs per string key, with a per-pool breakdown; every field stays
 * null until assigned.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.List;
import java.util.Map;

public class ChassisDiskAllocationInfo {

    public Map<String, Integer> totalHDDs;
    public Map<String, Integer> totalSSDs;
    public Map<String, Integer> freeHDDs;
    public Map<String, Integer> freeSSDs;
    public List<PoolDiskAllocationInfo> poolDiskAllocInfoList;

}
