/*
 * Holds one analytics answer as a timestamp array plus named series of doubles, tagged with a time
 * range kind. roundDecimals rounds every series in place.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.TimeRangeType;
import com.selsario.intelliflashapi.utils.MathUtils;

import java.io.Serializable;
import java.util.HashMap;

public class GenericAnalyticsResult implements Serializable {
    private long[] timestamps;
    /**
     * Series keyed by name. The map, or any array in it, may be null, and roundDecimals skips
     * both.
     */
    private HashMap<String, double[]> data;

    private TimeRangeType timeRangeType;

    public long[] getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long[] timestamps) {
        this.timestamps = timestamps;
    }

    public HashMap<String, double[]> getData() {
        return data;
    }

    public void setData(HashMap<String, double[]> data) {
        this.data = data;
    }

    public TimeRangeType getTimeRangeType() {
        return timeRangeType;
    }

    public void setTimeRangeType(TimeRangeType timeRangeType) {
        this.timeRangeType = timeRangeType;
    }

    public void roundDecimals() {
        if (data != null) {
            for (String key : data.keySet()) {
                double[] dArray = data.get(key);
                if (dArray != null) {
                    for (int i = 0; i < dArray.length; i++) {
                        // Writes the rounded value back into the array the map holds, so anyone
                        // holding that array reference sees the rounded values.
                        dArray[i] = MathUtils.roundDecimal(dArray[i]);
                    }
                }
            }
        }
    }
}
