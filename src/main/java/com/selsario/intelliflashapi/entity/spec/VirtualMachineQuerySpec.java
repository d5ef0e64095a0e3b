package com.selsario.intelliflashapi.entity.spec;

import com.selsario.intelliflashapi.entity.VMwareEntityType;

/**
 * scope narrows the inherited key/value query to one VMware entity type.
 */
public class VirtualMachineQuerySpec extends QuerySpecBase {
    public VMwareEntityType scope;
}
