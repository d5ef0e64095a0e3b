package com.selsario.intelliflashapi.entity.spec;

/**
 * When queryKey and queryValue are absent, every snapshot under selsarioDatasetPath is returned.
 */
public class SnapshotQuerySpec extends QuerySpecBase {
    /**
     * one of the targets. If queryKey and queryValue is not specified, all snapshots under this
     * selsario dataset is returned.
     * 
     */
    public String selsarioDatasetPath;
}
