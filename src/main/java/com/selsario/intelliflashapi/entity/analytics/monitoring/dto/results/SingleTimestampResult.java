/*
 * Holds one snapshot of I/O figures for one user-data entity: read and write throughput,
 * operations and latency, plus derived totals. accumulate folds another entity's figures in,
 * summing throughput and taking an ops-weighted mean of latency. computeAverages then derives the
 * totals. The fields start at zero, so the first accumulate copies its inputs. computeAverages
 * must run after the last accumulate, or the totals are stale.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.UserDataAnalyticsEntity;
import com.selsario.intelliflashapi.utils.MathUtils;

import java.io.Serializable;

public class SingleTimestampResult implements Serializable {
    private UserDataAnalyticsEntity entity;

    private double writeMBps;
    private double readMBps;
    private double writeOps;
    private double readOps;
    private double writeLatency;
    private double readLatency;

    /**
     * These derived fields are only correct after computeAverages, and their setters can overwrite
     * them independently.
     */
    private double totalMBps;
    private double totalOps;
    private double averageLatency;

    public UserDataAnalyticsEntity getEntity() {
        return entity;
    }

    public void setEntity(UserDataAnalyticsEntity entity) {
        this.entity = entity;
    }

    public double getWriteMBps() {
        return writeMBps;
    }

    public void setWriteMBps(double writeMBps) {
        this.writeMBps = writeMBps;
    }

    public double getReadMBps() {
        return readMBps;
    }

    public void setReadMBps(double readMBps) {
        this.readMBps = readMBps;
    }

    public double getWriteOps() {
        return writeOps;
    }

    public void setWriteOps(double writeOps) {
        this.writeOps = writeOps;
    }

    public double getReadOps() {
        return readOps;
    }

    public void setReadOps(double readOps) {
        this.readOps = readOps;
    }

    public double getWriteLatency() {
        return writeLatency;
    }

    public void setWriteLatency(double writeLatency) {
        this.writeLatency = writeLatency;
    }

    public double getReadLatency() {
        return readLatency;
    }

    public void setReadLatency(double readLatency) {
        this.readLatency = readLatency;
    }

    public double getTotalMBps() {
        return totalMBps;
    }

    public void setTotalMBps(double totalMBps) {
        this.totalMBps = totalMBps;
    }

    public double getTotalOps() {
        return totalOps;
    }

    public void setTotalOps(double totalOps) {
        this.totalOps = totalOps;
    }

    public double getAverageLatency() {
        return averageLatency;
    }

    public void setAverageLatency(double averageLatency) {
        this.averageLatency = averageLatency;
    }

    /**
     * Example: 100 read ops at 1 ms and 100 write ops at 3 ms give totalOps 200 and averageLatency
     * (100+300)/200 = 2 ms.
     */
    public void computeAverages() {
        totalMBps = readMBps + writeMBps;
        totalOps = readOps + writeOps;

        // A zero total would make the weighted mean 0/0, so latency becomes 0.0 whenever totalOps
        // is not positive. NaN ops also land here, because NaN > 0 is false.
        if (totalOps > 0) {
            averageLatency = (readLatency * readOps + writeLatency * writeOps) / (totalOps);
        } else {
            averageLatency = 0.0;
        }
    }

    @Override
    public String toString() {
        return "SingleTimestampResult{" +
                "entity=" + entity +
                ", writeMBps=" + writeMBps +
                ", readMBps=" + readMBps +
                ", writeOps=" + writeOps +
                ", readOps=" + readOps +
                ", writeLatency=" + writeLatency +
                ", readLatency=" + readLatency +
                ", totalMBps=" + totalMBps +
                ", totalOps=" + totalOps +
                ", averageLatency=" + averageLatency +
                '}';
    }

    /**
     * Repeated calls build an ops-weighted mean over all inputs. For example, 2 ms over 10 ops
     * followed by 4 ms over 30 ops yields (20+120)/40 = 3.5 ms over 40 ops.
     */
    public void accumulate(double writeMBps, double readMBps, double writeOps, double readOps,
                           double writeLatency, double readLatency) {

        this.writeMBps += writeMBps;
        this.readMBps += readMBps;
        // Held ops weight the held latency. With none held, the incoming pair replaces it, since a
        // zero weight on both sides would make the formula 0/0.
        if (this.readOps > 0) {
            this.readLatency = (this.readLatency * this.readOps + readLatency * readOps) / (this.readOps + readOps);
            this.readOps += readOps;
        } else {
            this.readOps = readOps;
            this.readLatency = readLatency;
        }
        if (this.writeOps > 0) {
            this.writeLatency = (this.writeLatency * this.writeOps + writeLatency * writeOps) / (this.writeOps + writeOps);
            this.writeOps += writeOps;
        } else {
            this.writeOps = writeOps;
            this.writeLatency = writeLatency;
        }
    }

    /**
     * Rounds raw and derived fields alike, so call it after computeAverages. Rounding first would
     * derive the totals from rounded inputs.
     */
    public void roundDecimals() {
        writeMBps = MathUtils.roundDecimal(writeMBps);
        readMBps = MathUtils.roundDecimal(readMBps);
        writeOps = MathUtils.roundDecimal(writeOps);
        readOps = MathUtils.roundDecimal(readOps);
        writeLatency = MathUtils.roundDecimal(writeLatency);
        readLatency = MathUtils.roundDecimal(readLatency);
        totalMBps = MathUtils.roundDecimal(totalMBps);
        totalOps = MathUtils.roundDecimal(totalOps);
        averageLatency = MathUtils.roundDecimal(averageLatency);
    }
}
