/*
 * Holds per-interval I/O series for one user-data entity and derives totals from them. accumulate
 * folds another entity's series in at each index, summing throughput and weighting latency by
 * operation count. computeAverages then fills total throughput, total operations and ops-weighted
 * latency. The six raw arrays must be set before accumulate, because it writes into them in place.
 * setZeroDataArrays produces an empty pool-level result.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.UserDataAnalyticsEntity;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.UserDataAggregationType;
import com.selsario.intelliflashapi.utils.MathUtils;

public class MultiTimestampResult {
    private UserDataAnalyticsEntity entity;

    private double[] writeMBps;
    private double[] readMBps;
    private double[] writeOps;
    private double[] readOps;
    private double[] writeLatency;
    private double[] readLatency;

    /**
     * These are derived by computeAverages, which allocates them when totalMBps is null.
     */
    private double[] totalMBps;
    private double[] totalOps;
    private double[] averageLatency;

    public UserDataAnalyticsEntity getEntity() {
        return entity;
    }

    public void setEntity(UserDataAnalyticsEntity entity) {
        this.entity = entity;
    }

    public double[] getWriteMBps() {
        return writeMBps;
    }

    public void setWriteMBps(double[] writeMBps) {
        this.writeMBps = writeMBps;
    }

    public double[] getReadMBps() {
        return readMBps;
    }

    public void setReadMBps(double[] readMBps) {
        this.readMBps = readMBps;
    }

    public double[] getWriteOps() {
        return writeOps;
    }

    public void setWriteOps(double[] writeOps) {
        this.writeOps = writeOps;
    }

    public double[] getReadOps() {
        return readOps;
    }

    public void setReadOps(double[] readOps) {
        this.readOps = readOps;
    }

    public double[] getWriteLatency() {
        return writeLatency;
    }

    public void setWriteLatency(double[] writeLatency) {
        this.writeLatency = writeLatency;
    }

    public double[] getReadLatency() {
        return readLatency;
    }

    public void setReadLatency(double[] readLatency) {
        this.readLatency = readLatency;
    }

    public double[] getAverageLatency() {
        return averageLatency;
    }

    public void setAverageLatency(double[] averageLatency) {
        this.averageLatency = averageLatency;
    }

    public double[] getTotalMBps() {
        return totalMBps;
    }

    public void setTotalMBps(double[] totalMBps) {
        this.totalMBps = totalMBps;
    }

    public double[] getTotalOps() {
        return totalOps;
    }

    public void setTotalOps(double[] totalOps) {
        this.totalOps = totalOps;
    }

    public void accumulate(double[] writeMBps, double[] readMBps, double[] writeOps, double[] readOps,
                           double[] writeLatency, double[] readLatency) {

        // The length comes from the incoming writeMBps, so every held and incoming array must be
        // at least that long.
        int length = writeMBps.length;
        for (int i = 0; i < length; i++) {
            this.writeMBps[i] += writeMBps[i];
            this.readMBps[i] += readMBps[i];

            // Ops-weighted merge: held 50 ops at 2 ms plus incoming 150 ops at 6 ms gives
            // (100+900)/200 = 5 ms and 200 ops. With no positive held count, the incoming pair is
            // taken as is, which avoids 0/0.
            if (this.readOps[i] > 0) {
                this.readLatency[i] = (this.readLatency[i] * this.readOps[i] + readLatency[i] * readOps[i]) /
                        (this.readOps[i] + readOps[i]);
                this.readOps[i] += readOps[i];
            } else {
                this.readOps[i] = readOps[i];
                this.readLatency[i] = readLatency[i];
            }
            if (this.writeOps[i] > 0) {
                this.writeLatency[i] = (this.writeLatency[i] * this.writeOps[i] + writeLatency[i] *
                        writeOps[i]) /
                        (this.writeOps[i] + writeOps[i]);
                this.writeOps[i] += writeOps[i];
            } else {
                this.writeOps[i] = writeOps[i];
                this.writeLatency[i] = writeLatency[i];
            }
        }
    }

    public void computeAverages() {

        // A null writeMBps gives length 0, so the loop does nothing and any arrays allocated here
        // are empty.
        int length = 0;
        if(writeMBps != null){
        	length = writeMBps.length;
        }
        
        // Only totalMBps is checked, so the three derived arrays are expected to exist together.
        // Reused arrays must be at least length long.
        if (totalMBps == null) {
            totalMBps = new double[length];
            totalOps = new double[length];
            averageLatency = new double[length];
        }

        for (int i = 0; i < length; i++) {
            // A NaN in readOps is carried into all three derived values for that index, so that
            // interval is not reported as zero.
            if (Double.isNaN(readOps[i])) {
                totalMBps[i] = Double.NaN;
                totalOps[i] = Double.NaN;
                averageLatency[i] = Double.NaN;
            } else {
                totalMBps[i] = readMBps[i] + writeMBps[i];
                totalOps[i] = readOps[i] + writeOps[i];
                // Example: 100 read ops at 2 ms and 300 write ops at 4 ms give (200+1200)/400 =
                // 3.5 ms. With zero total ops, latency is set to 0.0 instead of computing 0/0.
                if (totalOps[i] > 0) {
                    averageLatency[i] = (readLatency[i] * readOps[i] + writeLatency[i] * writeOps[i]) /
                            (totalOps[i]);
                } else {
                    averageLatency[i] = 0.0;
                }
            }
        }
    }

    /**
     * Replaces every array with a zero-length one, so computeAverages and roundDecimals run but do
     * nothing. It also attaches a fresh entity set to POOL aggregation.
     */
    public void setZeroDataArrays() {
        this.writeMBps = new double[0];
        this.readMBps = new double[0];
        this.writeOps = new double[0];
        this.readOps = new double[0];
        this.writeLatency = new double[0];
        this.readLatency = new double[0];
        this.totalMBps = new double[0];
        this.totalOps = new double[0];
        this.averageLatency = new double[0];
        this.entity = new UserDataAnalyticsEntity();
        entity.setUserDataAggregationType(UserDataAggregationType.POOL);
    }

    public void roundDecimals() {
        // Gathers the nine arrays so one loop rounds each in place. Null arrays are skipped, which
        // covers the totals before computeAverages has run.
        double[][] dataArray = {writeMBps, readMBps, writeOps, readOps,
                writeLatency, readLatency, totalMBps, totalOps, averageLatency};
        for (double[] dArray : dataArray) {
            if (dArray != null) {
                for (int i = 0; i < dArray.length; i++) {
                    dArray[i] = MathUtils.roundDecimal(dArray[i]);
                }
            }
        }
    }
}
