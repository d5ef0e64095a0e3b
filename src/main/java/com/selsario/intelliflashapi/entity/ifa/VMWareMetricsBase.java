/*
 * Read and write throughput, operation and latency figures as doubles, plus a millisecond time;
 * all of them start at zero.
 */
package com.selsario.intelliflashapi.entity.ifa;

public class VMWareMetricsBase {

    public double readMBps = 0;
    public double writeMBps = 0;
    public double readOps = 0;
    public double writeOps = 0;
    public double readLatency = 0;
    public double writeLatency = 0;
    public long timeInMillis = 0;

}
