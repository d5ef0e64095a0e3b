/*
 * Sums per-interval storage I/O history from several sources into one set of arrays. Each add
 * merges one source: throughput values are summed, and latency becomes an operations-weighted mean
 * of the held and incoming latency at each index. The first add adopts the given arrays by
 * reference, so later adds write into those same arrays. Timestamps are set separately and add
 * never touches them.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import java.io.Serializable;

public class MonitoredEntityHistoryStats implements Serializable {
    private long[] timestamps;

    private double[] readMBytesPS;
    private double[] writeMBytesPS;
    private double[] readIOPS;
    private double[] writeIOPS;
    private double[] readLatency;
    private double[] writeLatency;

    /**
     * A null readMBytesPS makes the call a no-op. Otherwise, the loops index the incoming arrays
     * by the held length, so each incoming array must be non-null and at least as long as the held
     * one.
     */
    public void add(double[] readMBytesPS, double[] writeMBytesPS, double[] readIOPS, double[] writeIOPS, double[]
            readLatency,
                    double[] writeLatency) {

        if (readMBytesPS == null) {
            return;
        }

        // Read and write throughput share one null check, so they are expected to be set together.
        if (this.readMBytesPS != null) {
            for (int i = 0; i < this.readMBytesPS.length; i++) {
                this.readMBytesPS[i] += readMBytesPS[i];
                this.writeMBytesPS[i] += writeMBytesPS[i];
            }
        } else {
            this.readMBytesPS = readMBytesPS;
            this.writeMBytesPS = writeMBytesPS;
        }

        if (this.readIOPS != null) {
            for (int i = 0; i < this.readIOPS.length; i++) {
                if (this.readIOPS[i] > 0) {
                    // Weighted merge: held 100 IOPS at 2 ms plus incoming 300 IOPS at 4 ms gives
                    // (200+1200)/400 = 3.5 ms, and the count becomes 400 IOPS.
                    this.readLatency[i] = (this.readIOPS[i] * this.readLatency[i] + readIOPS[i] * readLatency[i]) /
                            (this.readIOPS[i] + readIOPS[i]);
                    this.readIOPS[i] += readIOPS[i];
                } else {
                    // With no positive held count, the held latency carries no weight, so both
                    // values are replaced. This also avoids 0/0 when both counts are zero.
                    this.readIOPS[i] = readIOPS[i];
                    this.readLatency[i] = readLatency[i];
                }
            }
        } else {
            this.readIOPS = readIOPS;
            this.readLatency = readLatency;
        }

        // The write side uses the same weighted merge and the same zero-count rule as the read
        // side.
        if (this.writeIOPS != null) {
            for (int i = 0; i < this.writeIOPS.length; i++) {
                if (this.writeIOPS[i] > 0) {
                    this.writeLatency[i] = (this.writeIOPS[i] * this.writeLatency[i] + writeIOPS[i] * writeLatency[i])
                            / (this.writeIOPS[i] + writeIOPS[i]);
                    this.writeIOPS[i] += writeIOPS[i];
                } else {
                    this.writeIOPS[i] = writeIOPS[i];
                    this.writeLatency[i] = writeLatency[i];
                }
            }
        } else {
            this.writeIOPS = writeIOPS;
            this.writeLatency = writeLatency;
        }
    }

    public long[] getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long[] timestamps) {
        this.timestamps = timestamps;
    }

    public double[] getReadMBytesPS() {
        return readMBytesPS;
    }

    public void setReadMBytesPS(double[] readMBytesPS) {
        this.readMBytesPS = readMBytesPS;
    }

    public double[] getWriteMBytesPS() {
        return writeMBytesPS;
    }

    public void setWriteMBytesPS(double[] writeMBytesPS) {
        this.writeMBytesPS = writeMBytesPS;
    }

    public double[] getReadIOPS() {
        return readIOPS;
    }

    public void setReadIOPS(double[] readIOPS) {
        this.readIOPS = readIOPS;
    }

    public double[] getWriteIOPS() {
        return writeIOPS;
    }

    public void setWriteIOPS(double[] writeIOPS) {
        this.writeIOPS = writeIOPS;
    }

    public double[] getReadLatency() {
        return readLatency;
    }

    public void setReadLatency(double[] readLatency) {
        this.readLatency = readLatency;
    }

    public double[] getWriteLatency() {
        return writeLatency;
    }

    public void setWriteLatency(double[] writeLatency) {
        this.writeLatency = writeLatency;
    }
}
