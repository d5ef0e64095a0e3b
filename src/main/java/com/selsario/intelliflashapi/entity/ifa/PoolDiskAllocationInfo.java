/*
 * Per-pool disk counts split into data, meta, cache and spare maps keyed by string. Each map
 * starts empty, so a get on an absent key returns null.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.HashMap;
import java.util.Map;

public class PoolDiskAllocationInfo {

    public String poolName;
    public Map<String, Integer> dataDiskCountMap = new HashMap<String, Integer>();
    public Map<String, Integer> metaDiskCountMap = new HashMap<String, Integer>();
    public Map<String, Integer> cacheDiskCountMap = new HashMap<String, Integer>();
    public Map<String, Integer> spareDiskCountMap = new HashMap<String, Integer>();

}
