/*
 * Adds an entity type and a vCenter to the queryKey/queryValue pair inherited from QuerySpecBase.
 */
package com.selsario.intelliflashapi.entity.spec;

import com.selsario.intelliflashapi.entity.VMwareEntityType;

public class DatastoreQuerySpec extends QuerySpecBase {
    public VMwareEntityType type;
    public String vcenterName;
    public String vcenterInstanceUuid;
}
