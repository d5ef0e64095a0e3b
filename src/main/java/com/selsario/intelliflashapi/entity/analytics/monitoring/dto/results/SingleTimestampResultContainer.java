/*
 * Collects single-snapshot results for several entities under one timestamp and time range kind.
 * combineResults appends another container's results, and roundDecimals rounds each entry.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.TimeRangeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SingleTimestampResultContainer implements Serializable {
    private long timestamp;
    private List<SingleTimestampResult> result;
    
    private TimeRangeType timeRangeType;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<SingleTimestampResult> getResult() {
        return result;
    }

    public void setResult(List<SingleTimestampResult> result) {
        this.result = result;
    }

    /**
     * A null argument changes nothing. Any other argument, even an empty container, leaves result
     * non-null, as at least an empty list.
     */
    public void combineResults(SingleTimestampResultContainer resultIn) {
        if (null == resultIn) {
            return;
        }
        if (null == result) {
            result = new ArrayList<>();
        }
        // The isEmpty check also keeps addAll from receiving a null list.
        if (!resultIn.isEmpty()) {
            result.addAll(resultIn.result);
            // The timestamp and range kind are taken from the last non-empty container combined,
            // overwriting earlier values.
            this.setTimestamp(resultIn.getTimestamp());
            this.setTimeRangeType(resultIn.timeRangeType);
        }

    }

    public TimeRangeType getTimeRangeType() {
        return timeRangeType;
    }

    public void setTimeRangeType(TimeRangeType timeRangeType) {
        this.timeRangeType = timeRangeType;
    }
    
    public void roundDecimals() {
        if (result != null) {
            for(SingleTimestampResult singleResult : result){
                if(singleResult != null){
                    singleResult.roundDecimals();
                }
            }
        }
    }

    /**
     * A null list counts the same as an empty one.
     */
    public boolean isEmpty() {
        return null == result || result.isEmpty();
    }
}
