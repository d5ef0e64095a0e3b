/*
 * Describes a datastore clone: the new clone name, the source snapshot, the hosts, the source
 * datastore reference and the vCenter.
 */
package com.selsario.intelliflashapi.entity.spec;

import com.selsario.intelliflashapi.entity.SnapshotInfoObject;

public class DatastoreCloneSpec {
    public String cloneName;
    public SnapshotInfoObject snapshot;
    public String[] hosts;
    public String datastoreMor;
    public String vcenterName;
    public String vcenterInstanceUuid;
    
    /**
     * These flags are Boolean wrappers, so each one is null when the caller leaves it out.
     */
    public Boolean isReadOnly;
    public Boolean isCloneFromShareSetting;
}
