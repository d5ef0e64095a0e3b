/*
 * Aggregates one scalar set of I/O figures across several entities, plus a protocol tag. add sums
 * throughput and merges latency as an operations-weighted mean. The fields start at 0.0, so the
 * first add falls into the replace branch and copies its inputs.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.ProtocolType;

import java.io.Serializable;

public class MonitoredEntityStats implements Serializable {

    /**
     * Starting at 0.0 rather than null lets add unbox and sum without a null check on the held
     * value.
     */
    private Double readMBytesPS = 0.0;

    private Double writeMBytesPS = 0.0;

    private Double readIOPS = 0.0;

    private Double writeIOPS = 0.0;

    private Double readLatency = 0.0;

    private Double writeLatency = 0.0;

    private ProtocolType protocolType;

    /**
     * Only a null readMBytesPS is checked, and it skips the whole call. The other arguments are
     * unboxed in arithmetic, so they must not be null.
     */
    public void add(Double readMBytesPS, Double writeMBytesPS, Double readIOPS, Double writeIOPS, Double readLatency,
                    Double writeLatency) {
        if (readMBytesPS == null) {
            return;
        }
        this.readMBytesPS += readMBytesPS;
        this.writeMBytesPS += writeMBytesPS;
        if (this.readIOPS > 0) {
            // Example: held 10 IOPS at 1.0 ms plus incoming 30 IOPS at 3.0 ms gives (10+90)/40 =
            // 2.5 ms, then the count becomes 40.
            this.readLatency = (this.readIOPS * this.readLatency + readIOPS * readLatency) / (this.readIOPS + readIOPS);
            this.readIOPS += readIOPS;
        } else {
            // A held count that is not positive gives the held latency no weight, so the incoming
            // pair replaces it. This way 0/0 is never computed.
            this.readIOPS = readIOPS;
            this.readLatency = readLatency;
        }

        // Write figures follow the same weighted rule, independently of the read figures.
        if (this.writeIOPS > 0) {
            this.writeLatency = (this.writeIOPS * this.writeLatency + writeIOPS * writeLatency) /
                    (this.writeIOPS + writeIOPS);
            this.writeIOPS += writeIOPS;
        } else {
            this.writeIOPS = writeIOPS;
            this.writeLatency = writeLatency;
        }
    }

    public Double getReadMBytesPS() {
        return readMBytesPS;
    }

    public void setReadMBytesPS(Double readMBytesPS) {
        this.readMBytesPS = readMBytesPS;
    }

    public Double getWriteMBytesPS() {
        return writeMBytesPS;
    }

    public void setWriteMBytesPS(Double writeMBytesPS) {
        this.writeMBytesPS = writeMBytesPS;
    }

    public Double getReadIOPS() {
        return readIOPS;
    }

    public void setReadIOPS(Double readIOPS) {
        this.readIOPS = readIOPS;
    }

    public Double getWriteIOPS() {
        return writeIOPS;
    }

    public void setWriteIOPS(Double writeIOPS) {
        this.writeIOPS = writeIOPS;
    }

    public Double getReadLatency() {
        return readLatency;
    }

    public void setReadLatency(Double readLatency) {
        this.readLatency = readLatency;
    }

    public Double getWriteLatency() {
        return writeLatency;
    }

    public void setWriteLatency(Double writeLatency) {
        this.writeLatency = writeLatency;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    @Override
    public String toString() {
        return "MonitoredEntityStats{" +
                "readMBytesPS=" + readMBytesPS +
                ", writeMBytesPS=" + writeMBytesPS +
                ", readIOPS=" + readIOPS +
                ", writeIOPS=" + writeIOPS +
                ", readLatency=" + readLatency +
                ", writeLatency=" + writeLatency +
                ", protocolType=" + protocolType +
                '}';
    }
}
