/*
 * Holds a storage pool's properties, mostly as strings, along with version numbers, SSD
 * composition flags, a project count and usage thresholds.
 */
package com.selsario.intelliflashapi.entity.ifa;

public class Pool {

    public String poolName, state, health, size, allocated, guid;
    public int version;
    /**
     * Only dedupditto and mchecksum get defaults here, "100" and "crc"; the other fields in this
     * declaration start as null.
     */
    public String dedupRatio, autoreplace, autoexpand, failmode, dedupditto = "100",
            mchecksum = "crc", sectorsize, readonly, listsnapshots, cachefile, altroot, status, action;
    public boolean upgradeable;
    public int spaVersion;
    public String redundancyType, description;
    public int flags;
    public String sync;
    public boolean local;
    public String controller, iraid;
    public String mcmap;
    public String rawCapacity;
    public String usableCapacity;
    public boolean allssdGeneric, allssdHybrid;
    /**
     * Defaults to true, while the other booleans here start false.
     */
    public boolean sufficientMetaAvailable = true;
    public boolean iflashPool;
    public String iflashCapacity;
    public int projectsCount = 0;

    /**
     * Floats with no initialiser, so both stay 0 until set.
     */
    public float warningThreshold, criticalThreshold;
    public String ocompress, zcompress;

}
