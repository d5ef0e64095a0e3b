/*
 * Groups per-entity series results that share one timestamp array and one time range kind.
 * roundDecimals delegates to each entry.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.TimeRangeType;

import java.io.Serializable;
import java.util.List;

public class MultiTimestampResultContainer implements Serializable {
    /**
     * These timestamps are shared by every result in resultList, since those results hold no
     * timestamps of their own.
     */
    private long[] timestamps;
    private List<MultiTimestampResult> resultList;
    
    private TimeRangeType timeRangeType;

    public long[] getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long[] timestamps) {
        this.timestamps = timestamps;
    }

    public List<MultiTimestampResult> getResultList() {
        return resultList;
    }

    public void setResultList(List<MultiTimestampResult> resultList) {
        this.resultList = resultList;
    }

    public TimeRangeType getTimeRangeType() {
        return timeRangeType;
    }

    public void setTimeRangeType(TimeRangeType timeRangeType) {
        this.timeRangeType = timeRangeType;
    }
    
    /**
     * A null list and null entries are skipped, so a partly filled list can still be rounded.
     */
    public void roundDecimals() {
        if (resultList != null) {
            for (MultiTimestampResult mtr : resultList) {
                if (mtr != null) {
                    mtr.roundDecimals();
                }
            }
        }
    }
}
