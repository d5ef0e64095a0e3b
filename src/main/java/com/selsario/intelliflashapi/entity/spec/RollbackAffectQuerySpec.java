package com.selsario.intelliflashapi.entity.spec;

/**
 * When datapath names a snapshot, that snapshot's own name wins over a different snapshotName
 * given here.
 */
public class RollbackAffectQuerySpec {
    /**
     * Correspond to target entity of datapath field of UDC. A datapath could be a volume, a volume
     * snapshot, a share, or a share snapshot.
     * 
     */
    public String datapath;

    /**
     * If datapath is represented to a volume or share, rollback snapshot name needs to be supplied
     * so that all volume families can be returned. If datapath is represeted to a snapshot, and
     * snapshotName is not supplied in query spec, it'll be deducted from snapshotname of datapath.
     * if snapshotName supplied in spec is not the same as datapath's snapshot name, the later will
     * be used.
     * 
     */
    public String snapshotName;
}
