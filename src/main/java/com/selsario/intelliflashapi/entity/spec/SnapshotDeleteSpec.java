package com.selsario.intelliflashapi.entity.spec;

public class SnapshotDeleteSpec {
    /**
     * snapshot ids in the format of: uid/poolName/spaceName/volName@snapName
     * 
     * uid is an unique identifier for the volume for the entity(datastore, vm, vmdk) being
     * queried. It is the first ExtendValue for UDC.datastoreProperties.
     * 
     * poolName spaceName volName@snapName copy the pattern from UDC.datastoreProperties
     * 
     */
    public String[] targets;

    /**
     * one of the targets
     * 
     */
    public String selsarioDatasetPath;
    
    /**
     * Same uid that begins each targets entry, as in uid/poolName/spaceName/volName@snapName.
     */
    public String uid;
}
