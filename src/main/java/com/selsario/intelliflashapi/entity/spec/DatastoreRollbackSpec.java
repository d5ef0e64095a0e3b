/*
 * Names the snapshot to roll a datastore back to, along with the datastore reference and the
 * vCenter.
 */
package com.selsario.intelliflashapi.entity.spec;

public class DatastoreRollbackSpec {

    public String snapshot;
    public String datastoreMor;
    public String vcenterName;
    public String vcenterInstanceUuid;
}
