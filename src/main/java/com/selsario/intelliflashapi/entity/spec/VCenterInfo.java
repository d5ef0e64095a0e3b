/*
 * Pairs a vCenter name with its instance UUID, set either through the two-argument constructor or
 * field by field.
 */
package com.selsario.intelliflashapi.entity.spec;

public class VCenterInfo {
    public String vcenterName;
    public String vcenterInstanceUuid;

    public VCenterInfo(String vcenterName, String vcenterInstanceUuid) {
        this.vcenterName = vcenterName;
        this.vcenterInstanceUuid = vcenterInstanceUuid;
    }

    /**
     * Leaves both fields null for the caller to set afterwards.
     */
    public VCenterInfo() {
        super();
    }
}
