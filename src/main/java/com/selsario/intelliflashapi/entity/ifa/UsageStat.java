package com.selsario.intelliflashapi.entity.ifa;

import java.sql.Timestamp;

public class UsageStat {

    public String poolName;

    // in MB unit.
    public double totalSize;
    // in text
    public String totalSizeString;
    // in MB unit.
    public double usedSize;
    // in text
    public String usedSizeString;
    /**
     * Percentages are stored only as text; there is no numeric percentage field beside them.
     */
    public String usedSizePercentage;
    // in MB unit.
    public double freeSize;
    // in text
    public String freeSizeString;
    public String freeSizePercentage;
    // Reclaimed By Compression + Reclaimed By Deduplication
    // in MB unit.
    public double savedSize;
    // in text
    public String savedSizeString;
    // in MB unit.
    public double usedDataSize;
    // in text
    public String usedDataSizeString;
    // in MB unit.
    public double snapshotSpace = 0;
    /**
     * Numeric sizes are in MB. The paired String fields are not derived from them here, so both
     * must be set together.
     */
    public String snapshotSpaceString;
    public String snapshotSpacePercentage;
    // The size used for actual dataset data
    // in MB unit.
    public double datasetSpace = 0;
    public String datasetSpaceString;
    public String datasetSpacePercentage;
    // The size available to children.
    // in MB unit.
    public double childrenSpace = 0;
    public String childrenSpaceString;
    // in MB unit.
    public double refreservationSpace = 0;
    public String refreservationSpaceString;
    // in MB unit.
    public double quota;
    public String quotaString;

    // in MB unit.
    public double compressionSaving = 0;
    public String compressionSavingString;
    // in MB unit.
    public double dedupSaving = 0;
    public String dedupSavingString;
    // in MB unit.
    public double thinSaving = 0;
    public String thinSavingString;

    /**
     * Starts null when no stat date is set.
     */
    public Timestamp statDate;

    // in MB unit.
    public double originalUsedData;

    // in text
    public String originalUsedDataString;
    /**
     * Ratio and percent are plain strings and are not computed from compressionSaving here.
     */
    public String compressionRatio;
    public String compressionPercent;

}
